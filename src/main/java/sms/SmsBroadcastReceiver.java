package sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.razorpay.m_2;
import com.razorpay.s0_2;

// Receives incoming SMS while checkout listens for them and hands each message body to its callback.
public class SmsBroadcastReceiver extends BroadcastReceiver {

    public final m_2 callback;

    public SmsBroadcastReceiver(m_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // One broadcast can carry several message parts, and each body is passed on separately.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            callback.c(new s0_2(0, message.getMessageBody()));
        }
    }
}
