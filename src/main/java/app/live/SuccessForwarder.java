package app.live;

import androidx.appcompat.widget.Toolbar;

import com.pesonal.adsdk.c_2;

import e5.d0_2;

import app.ads.e0_2;

/**
 * The target must be an e0_2; anything else throws ClassCastException in b().
 */
public final class SuccessForwarder implements Toolbar.f_2, d0_2.a_2, c_2.o {
    public final Object target;

    public SuccessForwarder(Object obj) {
        this.target = obj;
    }

    @Override
    public final void b() {
        ((e0_2) this.target).onSuccess();
    }
}
