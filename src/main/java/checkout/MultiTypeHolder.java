/*
 * Wraps a single payload object in value behind many callback, adapter and formatter interfaces,
 * with the int kind set by each constructor telling which payload type is stored. Constructors
 * either build the payload (a deque, a map, a JSON options object, a StringBuffer, an array of
 * PluralRules, a view overlay) or keep the argument they are given. Interface methods cast value
 * straight to the type they expect, so calling one on a holder built for another kind throws
 * ClassCastException. Only c, onRequestComplete and toString branch on kind; getInstance lazily
 * creates one shared kind-0 holder whose value stays null.
 */
package checkout;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import callbacks.Callback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonObject;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;
import com.razorpay.b0_2;
import com.razorpay.b1_2;
import com.razorpay.e1_2;
import com.razorpay.k_2;
import com.razorpay.l_2;
import com.razorpay.m0_2;
import com.razorpay.m_2;
import com.razorpay.p0_2;
import com.razorpay.p1_2;
import com.razorpay.r1_2;
import com.razorpay.s0_2;
import com.razorpay.t_2;
import com.razorpay.u0_2;
import com.razorpay.x0_2;
import com.razorpay.z0_2;
import com.yandex.metrica.rtm.client.DataSender;

import checks.Preconditions2;

import connection.ConnectionHandler;

import format.FormatProperties;
import format.PluralRules;
import format.PluralUtil;
import format.Formatter;

import network.RequestWrapper;
import network.ResponseHandler;
import network.ResponseFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

import http.Request2;

import locale.LocaleData;

import events.Event;
import events.EventQueue;

import encoding.EncodeOptions;
import encoding.ResourceEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import helpers.Helper;

import manager.Manager;

import resource.Resource;

import pool.BytePool;

import drawable.DrawableUtil;

import tracking.NetworkException;
import tracking.RequestClient;
import tracking.RequestTracker;
import tracking.Analytics;
import tracking.LineReceiver;
import tracking.TrackingEvent;

import listeners.Listener;

import dispatch.Policy;
import dispatch.Dispatcher;
import dispatch.Factory;
import dispatch.Builder;
import dispatch.Collector;
import dispatch.Node;
import dispatch.Settings;

import observers.Observer;

import plural.PluralCategory;

import app.payment.Task;

/**
 * Holds one of several payloads in {@code value}; {@code kind} selects which one.
 */
public class MultiTypeHolder implements Listener, ResourceEncoder, Callback, Formatter, LineReceiver, com.razorpay.u_2, m_2, u0_2, Observer, OnSuccessListener {

    /**
     * Shared holder created on the first getInstance call; since kind 0 matches no case in the int
     * constructor, its value is null.
     */
    public static MultiTypeHolder instance = null;
    /**
     * Tag set once by a constructor and read by c, onRequestComplete and toString to choose a
     * branch.
     */
    public int kind;
    public static Helper helper;
    /**
     * The payload, whose runtime type depends on kind; every method assumes it was built by the
     * matching constructor.
     */
    public Object value;

    /**
     * Kinds without a case here, such as 0, leave value null; kind 28 stores a pattern matching
     * one whitespace character, comma or semicolon.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                value = new ArrayDeque();
                break;
            case 2:
                value = new HashMap();
                break;
            case 7:
                value = Collections.emptySet();
                break;
            case 14:
                value = new Collector();
                break;
            case 28:
                value = Pattern.compile("[\\p{Space},;]");
                break;
        }
    }

    /**
     * Kind 25 parses format as a JSON options object and every other kind, including 9 used by
     * toString, wraps it in a StringBuffer; malformed JSON is reported and leaves value null, so
     * the option methods then throw NullPointerException.
     */
    public MultiTypeHolder(String format, int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                try {
                    value = new JSONObject(format);
                } catch (JSONException e) {
                    com.razorpay.e_2.f(e, "critical", e.getMessage());
                }
                break;
            default:
                value = new StringBuffer(format);
                break;
        }
    }

    public MultiTypeHolder(RequestClient client) {
        this.kind = 11;
        value = client;
    }

    public MultiTypeHolder(RequestTracker requestTracker) {
        this.kind = 12;
        value = requestTracker;
    }

    public MultiTypeHolder(Analytics analytics) {
        this.kind = 13;
        value = analytics;
    }

    /**
     * Kind 15 stores the pair as a Node array, with the factory at index 0 and the dispatcher at
     * index 1.
     */
    public MultiTypeHolder(Factory factory, Dispatcher dispatcher) {
        this.kind = 15;
        value = new Node[]{factory, dispatcher};
    }

    /**
     * All four parameters are ignored; this delegates to the two-argument constructor with a fresh
     * Builder and Dispatcher, so the holder ends up as kind 15.
     */
    public MultiTypeHolder(Factory factory, Dispatcher dispatcher, int flags, Policy policy) {
        // both branches build the same default builder
        this(Settings.mode != 2 ? new Builder() : new Builder(), new Dispatcher());
    }

    public MultiTypeHolder(LocationListener loc) {
        this.kind = 27;
        value = loc;
    }

    public MultiTypeHolder(DataSender dataSender){
        this.kind = 29;
        value = dataSender;
    }

    public MultiTypeHolder(ConnectionHandler connectionHandler) {
        this.kind = 16;
        value = connectionHandler;
    }

    public MultiTypeHolder(Manager manager) {
        this.kind = 18;
        value = manager;
    }

    public MultiTypeHolder(ResponseFactory responseFactory) {
        this.kind = 19;
        value = responseFactory;
    }

    /**
     * Kind 8 fills one PluralRules per category, indexed by the category's ordinal; the same
     * optionsWithType object is passed to every parse call and every PluralRules constructor, so
     * anything parse leaves in it carries over to later categories.
     */
    public MultiTypeHolder(LocaleData localeData, FormatProperties options) {
        this.kind = 8;
        value = new PluralRules[PluralCategory.COUNT];

        FormatProperties optionsWithType = new FormatProperties();
        optionsWithType.copyFrom(options);

        for (PluralCategory type : PluralCategory.VALUES) {
            String category = type.getKeyword();
            String rules = localeData.patterns.get(category);
            if (rules == null) {
                // For "other" the lookup has already failed, so it goes straight to the default;
                // e.g. a locale with only "one" and "other" patterns gives "few" the "other"
                // pattern, and with neither it gets LocaleData.defaultPattern.
                if (!category.equals("other")) {
                    rules = localeData.patterns.get("other");
                }
                if (rules == null) {
                    rules = LocaleData.defaultPattern;
                }
            }

            PluralUtil.parse(rules, optionsWithType, 0);
            ((PluralRules[]) value)[type.ordinal()] = new PluralRules(optionsWithType);
        }
    }

    public MultiTypeHolder(EventQueue eventQueue) {
        this.kind = 26;
        value = eventQueue;
    }

    public MultiTypeHolder(b0_2 magic) {
        this.kind = 21;
        value = magic;
    }

    public MultiTypeHolder(BytePool bytePool) {
        this.kind = 5;
        value = bytePool;
    }

    public MultiTypeHolder(m0_2 otpElf) {
        this.kind = 24;
        value = otpElf;
    }

    public MultiTypeHolder(AppDatabase database) {
        this.kind = 10;
        value = database;
    }

    public MultiTypeHolder(p0_2 source) {
        this.kind = 22;
        value = source;
    }

    /**
     * Kind 17 keeps the container itself after a null check labelled "adContainer"; any other kind
     * keeps the group's overlay for removeOverlayView, and a null group then throws
     * NullPointerException on getOverlay.
     */
    public MultiTypeHolder(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                Preconditions2.checkNotNull(viewGroup, "adContainer");
                value = viewGroup;
                break;
            default:
                value = viewGroup.getOverlay();
                break;
        }
    }

    public MultiTypeHolder(Resources resources) {
        this.kind = 6;
        value = resources;
    }

    public MultiTypeHolder(x0_2 deviceSource) {
        this.kind = 23;
        value = deviceSource;
    }

    public MultiTypeHolder(z0_2 dialogHost) {
        this.kind = 20;
        value = dialogHost;
    }

    /**
     * Synchronized, so concurrent first calls create only one holder; helper is assigned only on
     * that first call and every later call returns the same instance.
     */
    public static synchronized MultiTypeHolder getInstance() {

        if (instance == null) {
            instance = new MultiTypeHolder(0);
            helper = new Helper();
        }

        return instance;
    }

    @Override
    public void onUnused(String[] strings) {
        // not used
    }

    /**
     * Kind 21 compares the "magic_version" in the response with the stored one and schedules a
     * Task when they differ; other kinds do the same with "otpelf_version" and the stored m0_2.
     * Any exception while reading the versions, including a null stored version, is reported and
     * swallowed.
     */
    @Override
    public void c(s0_2 response) {
        switch (kind) {
            case 21:
                String payloadMultipleAttempts = response.b;

                // A null payload makes kind 21 do nothing, while the default branch only logs it.
                if (payloadMultipleAttempts != null) {
                    try {
                        String magicScriptVersionResponse = l_2.r(payloadMultipleAttempts, "magic_version");
                        String magicScriptVersionOld = l_2.o(((b0_2) value).a, "magic_version");

                        if (magicScriptVersionOld.equals(magicScriptVersionResponse)) {
                            // no need to fetch
                        } else {
                            b0_2 magic = (b0_2) value;
                            k_2 delayHelper = b1_2.g();
                            r1_2.a(delayHelper.n + delayHelper.p, new Task<>(magic, magicScriptVersionResponse));
                        }
                    } catch (Exception e) {
                        com.razorpay.e_2.f(e, "error", "Could not extract version from server json");
                    }
                }

                break;

            default:
                String payloadWhenLoadingFirstTimeOrAttemptsExpired = response.b;

                if (payloadWhenLoadingFirstTimeOrAttemptsExpired == null) {
                    Log.d("com.razorpay.checkout", "No version received");
                } else {
                    try {
                        String version = l_2.r(payloadWhenLoadingFirstTimeOrAttemptsExpired, "otpelf_version");
                        String currentVersion = l_2.o(((m0_2) value).a, "otpelf_version");

                        if (!currentVersion.equals(version)) {
                            Log.d("com.razorpay.checkout", "Updating OTPElf");
                            m0_2 otpElf = (m0_2) value;
                            Objects.requireNonNull(otpElf);
                            k_2 delayHelper = p1_2.g();
                            r1_2.a(delayHelper.j + delayHelper.l, new com.razorpay.d_2(otpElf, version));
                        } else {
                            Log.d("com.razorpay.checkout", "OTPElf on latest version: " + currentVersion);
                        }
                    } catch (Exception e) {
                        com.razorpay.e_2.f(e, "error", "Could not extract version from server json");
                        Log.e("com.razorpay.checkout", "Could not extract version from server json");
                    }
                }
                break;
        }

    }

    /**
     * Needs the kind-2 map of object to (dimension name to float array); it returns NaN when the
     * object, the name, the array or the index is missing, e.g. index 3 on a length-3 array gives
     * NaN, but a negative index passes the length check and throws ArrayIndexOutOfBoundsException.
     */
    public float getFloatValue(Object obj, String dimName, int dimIndex) {
        float returnValue;

        if (!((HashMap) value).containsKey(obj)) {
            returnValue = Float.NaN;
        } else {
            @SuppressWarnings("unchecked")
            HashMap<String, float[]> dimNameTable = (HashMap<String, float[]>) ((HashMap) value).get(obj);
            if (dimNameTable == null || !dimNameTable.containsKey(dimName)) {
                returnValue = Float.NaN;
            } else {
                float[] floatArray = dimNameTable.get(dimName);
                if (floatArray == null) {
                    returnValue = Float.NaN;
                } else {
                    if (floatArray.length > dimIndex) {
                        returnValue = floatArray[dimIndex];
                    } else {
                        returnValue = Float.NaN;
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * optJSONObject returns null when "prefill" is absent or is not a JSON object.
     */
    public JSONObject getPrefill() {
        return ((JSONObject) value).optJSONObject("prefill");
    }

    public int bufferLength() {
        return ((StringBuffer) value).length();
    }

    /**
     * Needs a holder built from a ViewGroup with a kind other than 17, which stores the overlay.
     */
    public void removeOverlayView(View view) {
        ((ViewGroupOverlay) value).remove(view);
    }

    /**
     * This and the other single-answer Formatter queries read only the rules stored for the OTHER
     * category.
     */
    @Override
    public boolean isAvailable() {
        return ((PluralRules[]) value)[PluralCategory.OTHER.ordinal()].isAvailable();
    }

    /**
     * Enqueues one type-2 event with no payload and always returns an empty array.
     */
    @Override
    public String[] flushEvents() {
        ((EventQueue) value).enqueue(Event.create(2, null, null, 1));
        return new String[0];
    }

    @Override
    public boolean isEnabled() {
        return ((PluralRules[]) value)[PluralCategory.OTHER.ordinal()].isEnabled();
    }

    /**
     * Enqueues two events in this order, type 3 with flag 0 and then type 1 with flag 1, both
     * carrying the same events array.
     */
    @Override
    public String[] logStrings(String[] events) {
        ((EventQueue) value).enqueue(Event.create(3, null, events, 0));
        ((EventQueue) value).enqueue(Event.create(1, null, events, 1));
        return new String[0];
    }

    @Override
    public int getLength(int formatOption) {
        // The low byte picks the rules slot while the full value goes to getString; e.g. 0x0102
        // reads slot 2, and a low byte of PluralCategory.COUNT or more throws
        // ArrayIndexOutOfBoundsException.
        return ((PluralRules[]) value)[formatOption & 0xFF].getString(formatOption).length();
    }

    @Override
    public String getString(int start) {
        return ((PluralRules[]) value)[start & 0xFF].getString(start);
    }

    /**
     * Sends the bridge a JavaScript call with isClicked set to true (q sends false), using the
     * dialog host's bridge reached through d.b.
     */
    @Override
    public void h() {
        t_2 bridgeMethods = ((z0_2) value).d.b;
        String js = String.format("javascript: CheckoutBridge.isPositiveButtonClicked({isClicked: %s})", true);
        ((e1_2) bridgeMethods).f(1, js);
    }

    /**
     * Throws NullPointerException when the OTHER slot is empty and otherwise always returns true.
     */
    @Override
    public boolean hasBody() {
        Objects.requireNonNull(((PluralRules[]) value)[PluralCategory.OTHER.ordinal()]);
        return true;
    }

    @Override
    public Resource<BitmapDrawable> transformDrawable(Resource<Bitmap> toTransform, EncodeOptions options) {
        // The encode options are ignored; the bitmap resource is wrapped using the kind-6
        // Resources.
        return DrawableUtil.wrap((Resources) value, toTransform);
    }

    /**
     * Enqueues a type-0 event carrying the JSON text and flag 1.
     */
    @Override
    public void logJson(JsonObject eventJson) {
        ((EventQueue) value).enqueue(Event.create(0, eventJson.toString(), null, 1));
    }

    @Override
    public char getCharAt(int formatOption, int ind) {
        // Uses the same low-byte slot selection as getLength, then indexes into the resulting
        // string.
        return ((PluralRules[]) value)[formatOption & 0xFF].getString(formatOption).charAt(ind);
    }

    @Override
    public boolean isLeftToRight(int formatOption) {
        return ((PluralRules[]) value)[PluralCategory.OTHER.ordinal()].isLeftToRight(formatOption);
    }

    @Override
    public void m(JSONObject deviceDetails) {
        t_2 bridgeMethods = ((x0_2) value).b;
        // The device details JSON text is inserted as the argument of window.getDeviceDetails and
        // run through the bridge.
        String js = String.format("javascript: window.getDeviceDetails(%s)", deviceDetails.toString());
        ((e1_2) bridgeMethods).f(1, js);
    }

    @Override
    public boolean isRtl() {
        return ((PluralRules[]) value)[PluralCategory.OTHER.ordinal()].rtl;
    }

    @Override
    public boolean isFlagged() {
        return ((PluralRules[]) value)[PluralCategory.OTHER.ordinal()].isFlagged();
    }

    /**
     * Kind 12 decrements the tracker's pending count and completes it once the count reaches zero
     * while state is 2, e.g. 1 pending in state 2 becomes 0 and completes; kind 11 records
     * failures; every other kind notifies the stored Analytics.
     */
    public void onRequestComplete(byte[] responseBytes, boolean success, Exception exception, int requestCode) {
        switch (kind) {
            case 12:
                RequestTracker requestTracker = (RequestTracker) value;
                int temp = requestTracker.pendingCount - 1;
                requestTracker.pendingCount = temp;
                if (requestTracker.pendingCount == 0 && requestTracker.state == 2) {
                    requestTracker.complete();
                    return;
                }
                break;
            case 11:
                if (!success) {
                    Objects.requireNonNull((RequestClient) value);
                    RequestTracker.recordFailure(exception, requestCode);

                    // Only NetworkException failures additionally report the event for code 200.
                    if (exception instanceof NetworkException) {
                        Analytics.report(TrackingEvent.forCode(200));
                    }
                }
                break;
            default:
                ((Analytics) value).onRequestFinished();
                break;
        }
    }

    /**
     * Copies the input stream into the file through a 64 KiB buffer borrowed from the kind-5 pool,
     * returning true only when every read, write and close succeeds; the input stream itself is
     * not closed here.
     */
    @Override
    public boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        boolean success = false;

        OutputStream fileOutputStream = null;
        InputStream streamToWrite = (InputStream) data;
        byte[] buffer = ((BytePool) value).get(65536, byte[].class);

        try {
            fileOutputStream = new FileOutputStream(file);

            int read;
            while ((read = streamToWrite.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, read);
            }

            // Closing inside the try lets a failed close count as failure; the finally block then
            // closes the stream a second time and ignores any error.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            // IO failures are logged only when debug logging is enabled for the "StreamEncoder"
            // tag.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            ((BytePool) value).put(buffer);
        }
        return success;
    }

    public DataSender getDataSender() {
        return (DataSender) value;
    }

    @Override
    public String toString() {
        // Kind 9 returns the buffered text; other kinds fall back to the default identity string.
        switch (kind) {
            case 9:
                return ((StringBuffer) value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Rejects a null request, then wraps it with the kind-19 ResponseFactory.
     */
    public ResponseHandler createRequest(Request2 request) {
        Preconditions2.checkNotNull(request, "request");
        RequestWrapper requestWrapper = new RequestWrapper(request, (ResponseFactory) value);
        return requestWrapper;
    }

    /**
     * The parameter named value shadows the field, so the options object is reached as this.value;
     * JSON errors are reported and swallowed.
     */
    public void putOption(String key, Object value) {

        try {
            ((JSONObject) this.value).put(key, value);
        } catch (JSONException e) {
            com.razorpay.e_2.f(e, "error", e.getMessage());
        }
    }

    /**
     * Adds the key to the existing prefill object, or to a new one when none exists, and writes it
     * back under "prefill"; e.g. a prefill of {email} plus ("contact", x) becomes {email,
     * contact}.
     */
    public void putPrefill(String key, Object value) {

        JSONObject prefill = new JSONObject();
        if (getPrefill() != null) {
            prefill = getPrefill();
        }
        try {
            prefill.put(key, value);
        } catch (JSONException e) {
            com.razorpay.e_2.f(e, "error", e.getMessage());
        }
        try {
            ((JSONObject) this.value).put("prefill", prefill);
        } catch (JSONException e) {
            com.razorpay.e_2.f(e, "error", e.getMessage());
        }
    }

    /**
     * Returns false when the key is absent and true when it is present but not a boolean, because
     * getBoolean then throws JSONException.
     */
    public boolean isSendSmsHashEnabled() {
        try {
            if (((JSONObject) this.value).has("send_sms_hash")) {
                return ((JSONObject) this.value).getBoolean("send_sms_hash");
            }
        } catch (JSONException e) {
            Log.e("com.razorpay.checkout", "Error reading options!", e);
            com.razorpay.e_2.f(e, "error:exception", e.getMessage());
            return true;
        }
        return false;
    }

    public boolean isWalletEnabled(String walletCode) {
        try {
            // Matches when walletCode appears anywhere in the serialized wallets array text; a
            // missing or non-array "wallets" throws, is reported, and yields false.
            if (((JSONObject) value).has("external") && ((JSONObject) value).getJSONObject("external")
                    .getJSONArray("wallets").toString().contains(walletCode)) {
                return true;
            }

        } catch (Exception e) {
            com.razorpay.e_2.f(e, "warning", e.getMessage());
        }
        return false;
    }

    /**
     * Forwards the result to the kind-27 listener; a non-Location argument throws
     * ClassCastException at the first cast.
     */
    @Override
    public void onSuccess(Object o) {
        Location location = (Location) o;
        Log.d("[GplOnSuccessListener]", "onSuccess: " + location);
        ((LocationListener) value).onLocationChanged((Location) o);
    }

    @Override
    public void q() {
        t_2 bridgeMethods = ((z0_2) value).d.b;
        String js = String.format("javascript: CheckoutBridge.isPositiveButtonClicked({isClicked: %s})", false);
        ((e1_2) bridgeMethods).f(1, js);
    }
}
