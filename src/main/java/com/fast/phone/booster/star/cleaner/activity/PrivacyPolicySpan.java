/*
 * A clickable text span that opens the privacy-policy page with an ACTION_VIEW intent and draws as
 * underlined grey text.
 */
package com.fast.phone.booster.star.cleaner.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.phone.star.clean.R;

final class PrivacyPolicySpan
  extends ClickableSpan
{
  final AboutUsActivity activity;
  
  PrivacyPolicySpan(AboutUsActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    // Any exception, such as ActivityNotFoundException when no app can open the link, is caught,
    // so the click then does nothing.
    try
    {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.policy-site.example/app/privacy.html"));
      
      activity.startActivity(intent);
    }
    catch (Exception e) {}
  }
  
  public final void updateDrawState(TextPaint paint)
  {
    paint.setUnderlineText(true);
    // Replaces the default link colour with the black_999999 colour resource.
    paint.setColor(activity.getResources().getColor(R.color.black_999999));
  }
}
