/*
 * Wraps one captured object so it can be handed to Rx, flow, injection, network and video-player
 * APIs under whichever callback interface each expects. The constructor overload, chosen by the
 * target's static type, fixes kind, and each interface method switches on kind to pick the cast
 * and the call. An adapter fits only the methods that serve its kind; any other method casts
 * target to an unrelated type and throws ClassCastException.
 */
package app.viewmodel.bindings;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.najlepsieonlinefilmy.ui.viewmodels.StreamingGenresViewModel;
import com.smaato.sdk.ad.BeaconTrackerImpl;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.deeplink.LinkResolver;
import com.smaato.sdk.core.deeplink.UrlLauncher;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.ub.UbCache;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Adapts a captured target to several callback interfaces; kind records
 * which target was captured and selects the call made on it.
 */
public final class CallbackAdapter implements
		io.reactivex.functions.Consumer,
		com.smaato.sdk.flow.Function1,
		com.smaato.sdk.flow.Action0,
		com.smaato.sdk.inject.Provider,
		com.smaato.sdk.core.util.fi.NullableSupplier,
		com.smaato.sdk.core.deeplink.UrlLauncher,
		com.smaato.sdk.core.network.ConnectionStatusWatcher.Callback,
		com.smaato.sdk.flow.Action1,
		com.smaato.sdk.core.util.fi.CheckedRunnable,
		com.smaato.sdk.util.Predicate,
		com.smaato.sdk.video.vast.player.ComponentClickHandler.ClickCallback,
		com.smaato.sdk.core.util.fi.Predicate {

	public final Object target;
	/**
	 * Fixed by the constructor overload; in each method the default branch covers one more kind,
	 * for example the default of test handles kind 18.
	 */
	public final int kind;

	public CallbackAdapter(StreamingGenresViewModel target) {
		this.target = target;
		this.kind = 0;
	}

	public CallbackAdapter(com.smaato.sdk.ad.BeaconTrackerImpl target) {
		this.target = target;
		this.kind = 1;
	}

	public CallbackAdapter(com.smaato.sdk.banner.widget.BannerViewLoader.d_2 target) {
		this.target = target;
		this.kind = 2;
	}

	public CallbackAdapter(CountDownLatch target) {
		this.target = target;
		this.kind = 3;
	}

	public CallbackAdapter(kd.g_2 target) {
		this.target = target;
		this.kind = 4;
	}

	public CallbackAdapter(android.content.Intent target) {
		this.target = target;
		this.kind = 6;
	}

	public CallbackAdapter(com.smaato.sdk.core.network.NetworkStateMonitor target) {
		this.target = target;
		this.kind = 7;
	}

	public CallbackAdapter(com.smaato.sdk.core.repository.a_2 target) {
		this.target = target;
		this.kind = 8;
	}

	public CallbackAdapter(Closeable target) {
		this.target = target;
		this.kind = 9;
	}

	public CallbackAdapter(Runnable target) {
		this.target = target;
		this.kind = 10;
	}

	public CallbackAdapter(AtomicReference target) {
		this.target = target;
		this.kind = 11;
	}

	public CallbackAdapter(com.smaato.sdk.richmedia.ad.RichMediaAdResponseParser target) {
		this.target = target;
		this.kind = 12;
	}

	public CallbackAdapter(com.smaato.sdk.ub.UbId target) {
		this.target = target;
		this.kind = 13;
	}

	public CallbackAdapter(com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$a target) {
		this.target = target;
		this.kind = 14;
	}

	public CallbackAdapter(com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$b target) {
		this.target = target;
		this.kind = 15;
	}

	public CallbackAdapter(com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$c target) {
		this.target = target;
		this.kind = 16;
	}

	public CallbackAdapter(qf.b_2 target) {
		this.target = target;
		this.kind = 17;
	}

	public CallbackAdapter(com.smaato.sdk.video.vast.tracking.VastEventTracker target) {
		this.target = target;
		this.kind = 18;
	}

	@Override
	public void accept(Object v) {
		// Reads neither kind nor target. The value must be a Throwable, and only its message is
		// logged, so the stack trace is dropped.
		Throwable throwable = (Throwable) v;
		logging.Logger.log("In onError()%s", throwable.getMessage());
	}

	@Override
	public Object apply(Object v) throws com.smaato.sdk.richmedia.ad.RichMediaAdResponseParser.a_2 {
		// Kinds 1 and 2 pass target and the cast argument to static helpers of their target types.
		// The default handles kind 12 by parsing the String, and the parser's declared exception
		// is what apply may throw.
		switch (kind) {
			case 1: return BeaconTrackerImpl.b((BeaconTrackerImpl) target, (com.smaato.sdk.net.Request) v);
			case 2: return BannerViewLoader.y((BannerViewLoader.d_2) target, (com.smaato.sdk.core.ad.AdRequest) v);
			default: return ((com.smaato.sdk.richmedia.ad.RichMediaAdResponseParser) target).parseResponse((String) v);
		}
	}

	@Override
	public void invoke() {
		switch (kind) {
			// Kind 3 releases one count of the latch; any other kind runs target as the Runnable
			// of kind 10.
			case 3: ((CountDownLatch) target).countDown(); break;
			default: ((Runnable) target).run(); break;
		}
	}

	@Override
	public void invoke(Object v) {
		switch (kind) {
			// Kind 8 reports the Throwable's message through error on the target's field a under
			// LogDomain.CORE. The default, kind 11, stores the value in the AtomicReference and
			// replaces any earlier value.
			case 8: ((com.smaato.sdk.core.repository.a_2) target).a.error(LogDomain.CORE, ((Throwable) v).getMessage()); break;
			default: ((AtomicReference) target).set(v); break;
		}
	}

	@Override
	public void run() throws IOException {
		((Closeable) target).close();
	}

	@Override
	public Object get() {
		switch (kind) {
			// Kind 4 returns the target's field a unchanged; every other kind is read as a td.d_2.
			case 4: return ((kd.g_2) target).a;
			default: {
				// Reads the default user agent of a WebView built on the captured context
				td.d_2 userAgentSource = (td.d_2) target;
				return new WebView(userAgentSource.a).getSettings().getUserAgentString();
			}
		}
	}

	@Override
	public void launchUrl(Context context, Runnable onSuccess, Runnable onError) {
		// Passes the Intent captured for kind 6 and both outcome callbacks unchanged to
		// LinkResolver.a.
		LinkResolver.a((Intent) target, context, onSuccess, onError);
	}

	@Override
	public void onConnectionStateChanged() {
		// Each connection change calls the static NetworkStateMonitor.c with the monitor captured
		// for kind 7.
		NetworkStateMonitor.c((NetworkStateMonitor) target);
	}

	@Override
	public boolean test(Object v) {
		switch (kind) {
			// For kind 17, if the collection b already holds tracking T, test(T) returns false,
			// and any tracking not in b returns true. Kind 13 defers to UbCache.a, and the
			// default, kind 18, defers to VastEventTracker.c.
			case 13: return UbCache.a((com.smaato.sdk.ub.UbId) target, (com.smaato.sdk.ub.AdMarkup) v);
			case 17: {
				qf.b_2 filter = ((qf.b_2) target);
				com.smaato.sdk.video.vast.model.Tracking tracking = (com.smaato.sdk.video.vast.model.Tracking) v;
				return !filter.b.contains(tracking);
			}
			default: return VastEventTracker.c((VastEventTracker) target, (com.smaato.sdk.video.vast.model.Tracking) v);
		}
	}

	@Override
	public void onUrlResolved(UrlLauncher v) {
		switch (kind) {
			// Kinds 14 and 15 hand the resolved launcher to the enclosing presenter, either
			// directly or through access$500. The default, kind 16, first passes the current value
			// of vastVideoPlayerViewReference and jd.m_2.y to Objects.onNotNull, then forwards the
			// launcher as kind 15 does.
			case 14: ((com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$a) target).this$0.handleLauncher(v); break;
			case 15: com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter.access$500(((com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$b) target).this$0, v); break;
			default: {
				com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$c impl = (com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter$c) target;
				com.smaato.sdk.core.util.Objects.onNotNull(impl.this$0.vastVideoPlayerViewReference.get(), jd.m_2.y);
				com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter.access$500(impl.this$0, v);
				break;
			}
		}
	}

}
