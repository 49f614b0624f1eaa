#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes onto the class path, their res/ into the link)
# and makes R for the app and each library with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages of the stubs/ replacements that get an R (their resources live in stubs/res).
STUB_PACKAGES="com.fw.basemodules:haibison.android.lockpattern"
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
packages=$STUB_PACKAGES
for aar in $T/aars/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    case $(basename "$aar") in
      androidx.test.*) out=$T/test-libs ;;
      *) out=$T/classes ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I $FRAMEWORK -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.phone.star.clean
PROPS
