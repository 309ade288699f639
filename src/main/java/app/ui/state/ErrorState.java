package app.ui.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Gson model of the user subscription state read before buying a plan.
public class ErrorState {

    /**
     * Read from the "payment_type" key. Gson leaves it null when the response lacks that key.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    public String getPaymentType() {
        return paymentType;
    }
}
