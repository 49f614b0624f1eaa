/*
 * Adds nothing but a constructor; every click and drawing rule is inherited from
 * PrivacyPolicyLinkSpan.
 */
package com.fast.phone.booster.star.cleaner.activity;

/**
 * The guide's terms link: opens the same policy page, drawn the same way, as PrivacyPolicyLinkSpan.
 */
final class TermsLinkSpan extends PrivacyPolicyLinkSpan {
    TermsLinkSpan(GuideActivity activity) {
        super(activity);
    }
}
