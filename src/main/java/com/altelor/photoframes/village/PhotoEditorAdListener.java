package com.altelor.photoframes.village;

/**
 * Both a callbacks resume through launchPending; the other callbacks are left empty.
 */
class PhotoEditorAdListener extends com.google.android.gms.ads.a_2 {
    final PhotoEditorActivity activity;

    PhotoEditorAdListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        activity.launchPending();
    }

    @Override
    public void e() {
    }

    @Override
    public void a() {
        activity.launchPending();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
