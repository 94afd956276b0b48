package com.altelor.photoframes.village;

/**
 * Both a callbacks resume through launchPendingAction; the other callbacks are left empty.
 */
class CutEditorAdListener extends com.google.android.gms.ads.a_2 {
    final CutEditorActivity activity;

    CutEditorAdListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        activity.launchPendingAction();
    }

    @Override
    public void e() {
    }

    @Override
    public void a() {
        activity.launchPendingAction();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
