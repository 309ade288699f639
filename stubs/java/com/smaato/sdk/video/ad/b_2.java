// Stand-in for an internal video AdPresenterBuilder of Smaato: buildAdPresenter hands a built presenter to the
// listener or logs why none was built; b_3 is one pending build (its builder, response and listener).
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.vast.model.VastScenario;

public class b_2 implements AdPresenterBuilder {
    private final Logger logger;

    public b_2(Logger logger) {
        this.logger = logger;
    }

    public static final class b_3 {
        public final b_2 this$0;
        public final ApiAdResponse a;
        public final AdPresenterBuilder.Listener c;

        public b_3(b_2 builder, ApiAdResponse response, AdPresenterBuilder.Listener listener) {
            this.this$0 = builder;
            this.a = response;
            this.c = listener;
        }
    }

    public void buildAdPresenter(Either<AdPresenter, Exception> result, ApiAdResponse response, VastScenario scenario, AdPresenterBuilder.Listener listener) {
        if (result.left() != null) {
            listener.onAdPresenterBuildSuccess(this, result.left());
        } else {
            logger.error(LogDomain.AD, result.right(), "Invalid AdResponse: %s", response);
        }
    }
}
