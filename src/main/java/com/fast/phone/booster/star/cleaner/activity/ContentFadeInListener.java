package com.fast.phone.booster.star.cleaner.activity;

/**
 * Once the result header has faded in, slides the suggestion list in.
 */
final class ContentFadeInListener implements com.e.a.b_2 {

    final BoostFinishActivity activity;

    ContentFadeInListener(BoostFinishActivity activity) {
        this.activity = activity;
    }

    public final void a(com.e.a.a_2 animation) {
    }

    public final void b(com.e.a.a_2 animation) {
        activity.completeList.post(new SlideInRunnable(activity));
    }

    public final void a() {
    }
}
