package qf;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.HashSet;
import java.util.Set;

// Obfuscated tracking filter of Smaato's VAST player: the trackings already fired.
public class b_2 {

    public final Set<Tracking> b = new HashSet<>();
}
