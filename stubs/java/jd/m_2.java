package jd;

import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;

// Stand-in for a function of Smaato's VAST player (jd.m_2), run on the player view once a click-through url resolves.
public final class m_2 {

    // The stand-in player view has no click state to update.
    public static final Consumer<View> y = view -> {
    };

    private m_2() {
    }
}
