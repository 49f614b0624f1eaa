// Stands in for the obfuscated v7 tint-aware view type (TintableBackgroundView) the tinter checks for.
package android.support.v7.widget;

import android.support.v4.view.TintableBackgroundView;

public interface as extends TintableBackgroundView {
}
