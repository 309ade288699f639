/*
 * Keeps two untyped slots whose meaning depends on an integer kind. This lets one class act as a
 * SQLite query with bind arguments, a Glide encoder for bitmap drawables, a JSON payload builder,
 * a signer and verifier over elliptic-curve or prime-field keys, an SMS listener registry, or a
 * lookup table by pointer tool type. Each constructor fixes kind and fills first and second. Each
 * method casts those slots to the types it expects, so calling a method meant for another kind can
 * throw. The signature methods need init first, which puts the key in first and, for signing, the
 * random source in second. The SMS path runs on the shared instance from getInstance:
 * checkSmsPermission notifies listeners and registers a receiver kept in first, and
 * unregisterSmsReceiver notifies them again and drops it.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import chain.Link;
import chain.LinkListener;

import com.razorpay.b0_2;
import com.razorpay.b1_2;
import com.razorpay.l1_2;
import com.razorpay.m_2;
import com.razorpay.s0_2;
import com.razorpay.y0_2;

import counting.Counter;

import device.AppPublisherInfo;
import device.DefaultHolder;
import device.DeviceInfo;

import errors.ErrorHolder;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DSAExt;

import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.bouncycastle.math.ec.FixedPointCombMultiplier;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.engine.Resource;

import scheduling.DateHolder;

import sms.SmsBroadcastReceiver;

import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.GOST3410KeyParameters;
import org.bouncycastle.crypto.params.GOST3410Parameters;
import org.bouncycastle.crypto.params.GOST3410PrivateKeyParameters;
import org.bouncycastle.crypto.params.GOST3410PublicKeyParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;

import utils.Base64Utils;
import logging.Logger;

import org.bouncycastle.math.ec.ECMultiplier;

public class Task<T> implements SupportSQLiteQuery, com.bumptech.glide.load.ResourceEncoder, m_2, Link, DSAExt {
    /**
     * Every switch on kind handles the kinds it names and sends any other value to its default
     * branch, so toJson and the signature methods treat unnamed kinds as their default case.
     */
    public int kind;
    /**
     * Holds the SQL text, a key, the SMS receiver, the five-slot list or an encoded latitude,
     * depending on kind.
     */
    public Object first;
    /**
     * Holds the bind arguments, the random source after init for signing, the listener list or the
     * fallback for getForToolType, depending on kind.
     */
    public Object second;

    public Task(int taskType) {
        this.kind = taskType;
        // The kind decides which fields start filled. 13 gets a list and a Counter, 9 the default
        // holder and 10 an empty listener list. 5, 8, 16 and 17 leave both null. Any other kind
        // gets an AtomicReference and an ArrayMap.
        if (taskType != 5) {
            if (taskType != 13) {
                if (taskType != 16) {
                    if (taskType != 17) {
                        switch (taskType) {
                            case 8:
                                return;
                            case 9:
                                this.second = DefaultHolder.INSTANCE;
                                return;
                            case 10:
                                this.second = new ArrayList();
                                return;
                            default:
                                this.first = new AtomicReference();
                                this.second = new androidx.collection.ArrayMap<>();
                                return;
                        }
                    }
                    return;
                }
                return;
            }
            this.first = new ArrayList();
            this.second = new Counter();
            return;
        }
        return;
    }

    public static Task singleton;

    /**
     * Created lazily on the first call as kind 10, with an empty listener list and no receiver;
     * later calls return that same object.
     */
    public static Task getInstance() {
        if (singleton == null) {
            singleton = new Task(10);
        }
        return singleton;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // SQLite parameters are 1-based, so element i binds at i + 1. For example, {"a", 5, null}
        // gives bindString(1, "a"), bindLong(2, 5L) and bindNull(3). A null array binds nothing.
        Object[] bindArgs = (Object[]) this.second;
        if (bindArgs != null) {
            int length = bindArgs.length;
            int i = 0;
            while (i < length) {
                Object obj = bindArgs[i];
                int i2 = i + 1;
                if (obj == null) {
                    statement.bindNull(i2);
                } else if (obj instanceof byte[]) {
                    statement.bindBlob(i2, (byte[]) obj);
                } else if (obj instanceof Float) {
                    statement.bindDouble(i2, (double) ((Float) obj).floatValue());
                } else if (obj instanceof Double) {
                    statement.bindDouble(i2, ((Double) obj).doubleValue());
                } else if (obj instanceof Long) {
                    statement.bindLong(i2, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    statement.bindLong(i2, (long) ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    statement.bindLong(i2, (long) ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    statement.bindLong(i2, (long) ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    statement.bindString(i2, (String) obj);
                } else if (obj instanceof Boolean) {
                    statement.bindLong(i2, ((Boolean) obj).booleanValue() ? 1 : 0);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Cannot bind ");
                    stringBuilder.append(obj);
                    stringBuilder.append(" at index ");
                    stringBuilder.append(i2);
                    stringBuilder.append(" Supported types: null, byte[], float, double, long, int, short, byte, string");
                    throw new IllegalArgumentException(stringBuilder.toString());
                }
                i = i2;
            }
        }
    }

    @Override
    public String getSql() {
        return (String) this.first;
    }

    @Override
    public int getArgCount() {
        // Agrees with bindTo: a null array counts as zero arguments.
        Object[] bindArgs = (Object[]) this.second;
        return bindArgs == null ? 0 : bindArgs.length;
    }

    public Task(Date tokenExpiration, DateHolder alarmManagerSchedulerCallback) {
        this.kind = 6;
        this.first = tokenExpiration;
        this.second = alarmManagerSchedulerCallback;
    }

    public Task(BigInteger p, BigInteger g) {
        this.kind = 18;
        this.first = p;
        this.second = g;
    }

    public Task(Link link, LinkListener listener) {
        this.kind = 12;
        this.first = link;
        this.second = listener;
    }

    public Task(DefaultHolder emptyCrypter) {
        this.kind = 9;
        this.second = emptyCrypter;
    }

    /**
     * Kind 11, used by c: first is combined into the SMS regex and stored as magic_version, and
     * second is the config object whose fields are read and written.
     */
    public Task(b0_2 checkoutConfig, String str) {
        this.kind = 11;
        this.second = checkoutConfig;
        this.first = str;
    }

    public Task(ErrorHolder str, Throwable value) {
        this.kind = 0;
        this.first = str;
        this.second = value;
    }

    /**
     * Kind 3, a Glide encoder: first supplies the bitmap pool and second does the actual encoding.
     */
    public Task(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, com.bumptech.glide.load.ResourceEncoder resourceEncoder) {
        this.kind = 3;
        this.first = bitmapPool;
        this.second = resourceEncoder;
    }

    /**
     * Kind 2 query: first holds the SQL text and second the positional bind values, which getSql,
     * getArgCount and bindTo read.
     */
    public Task(String sql, Object[] array) {
        this.kind = 2;
        this.first = sql;
        this.second = array;
    }

    /**
     * Form with no bind arguments, so getArgCount returns 0 and bindTo binds nothing.
     */
    public Task(String sql) {
        this(sql, (Object[]) null);
    }

    /**
     * Kind 7: DeviceInfo and AppPublisherInfo are built from the context at construction, and the
     * default branch of toJson reads them later.
     */
    public Task(Context context) {
        this.kind = 7;
        DeviceInfo deviceInfo = new DeviceInfo(context);
        AppPublisherInfo appInfo = new AppPublisherInfo(context);
        this.first = deviceInfo;
        this.second = appInfo;
    }

    /**
     * Gives five slots, one per MotionEvent tool type 0 to 4, all starting null. Arrays.asList
     * gives a fixed-size list, so setAt can replace slots but nothing can grow the list.
     * checkArgument throws IllegalArgumentException for a null level, which is the fallback in
     * getForToolType.
     */
    public Task(Object level) {
        this.kind = 1;
        this.first = Arrays.asList(new Object[]{null, null, null, null, null});
        androidx.core.util.Preconditions.checkArgument(level != null);
        this.second = level;
    }

    /**
     * Coordinates are stored already encoded through Base64Utils, and case 5 of toJson decodes
     * them. A null location throws NullPointerException here.
     */
    public Task(Location location) {
        this.kind = 5;
        this.first = Base64Utils.encode(String.valueOf(location.getLatitude()));
        this.second = Base64Utils.encode(String.valueOf(location.getLongitude()));
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(com.bumptech.glide.load.Options options) {
        // Passes straight through to the wrapped encoder in second.
        return ((com.bumptech.glide.load.ResourceEncoder) this.second).getEncodeStrategy(options);
    }

    @Override
    public boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
        // The Resource must hold a BitmapDrawable, otherwise the cast throws ClassCastException.
        // Its Bitmap is rewrapped as a BitmapResource tied to the pool in first, so the bitmap
        // encoder in second can write it to the file.
        Resource drawable = (Resource) data;
        return ((com.bumptech.glide.load.ResourceEncoder) this.second).encode(new com.bumptech.glide.load.resource.bitmap.BitmapResource(((BitmapDrawable) drawable.get()).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) this.first), file, options);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        switch (this.kind) {
            // For kind 5, a JSONException is logged and the object is still returned with whatever
            // fields were put before it, possibly none.
            case 5:
                try {
                    JSONObject locationJson = json;
                    locationJson.putOpt("Latitude", Base64Utils.decode((char[]) this.first));
                    locationJson.putOpt("Longitude", Base64Utils.decode((char[]) this.second));
                } catch (JSONException e) {
                    Logger.getInstance().log(String.valueOf(13101), e.getLocalizedMessage(), null);
                }
                return json;
            // Any other kind is read as the kind 7 device payload. Build and version are fixed
            // constants, apps_publishers is an array holding the single publisher value, and
            // exceptions here reach the caller.
            default:
                JSONObject infoJson = json;
                infoJson.put("connectivity", ((DeviceInfo) this.first).getConnectivity());
                infoJson.put("at", ((DeviceInfo) this.first).getAt());
                infoJson.put("build", 30105);
                infoJson.put("version", "4.0.5");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(((AppPublisherInfo) this.second).getPublisher());
                infoJson.put("apps_publishers", jsonArray);
                return json;
        }
    }

    @Override
    public BigInteger getOrder() {
        // Returns the subgroup order that signature values are reduced by: the curve order n for
        // kind 16, and q of the prime-field parameters otherwise.
        switch (this.kind) {
            case 16:
                return ((ECKeyParameters) this.first).getParameters().getN();
            default:
                return ((GOST3410KeyParameters) this.first).getParameters().getQ();
        }
    }

    @Override
    public boolean verifySignature(byte[] msg, BigInteger r, BigInteger s) {
        boolean verified = false;
        switch (this.kind) {
            case 16:
                {
                    // Elliptic-curve key
                    byte[] t = org.bouncycastle.util.Arrays.reverse(msg);
                    // Reversing the digest makes its little-endian bytes read as the unsigned
                    // big-endian integer e.
                    BigInteger e = new BigInteger(1, t);
                    BigInteger n = ((ECKeyParameters) this.first).getParameters().getN();
                    BigInteger one = org.bouncycastle.math.ec.ECConstants.ONE;
                    // Both r and s must lie in [1, n); anything else returns false without doing
                    // any curve arithmetic.
                    if (r.compareTo(one) >= 0 && r.compareTo(n) < 0
                            && s.compareTo(one) >= 0 && s.compareTo(n) < 0) {
                        // Computes v = e⁻¹ mod n, u1 = s·v and u2 = −r·v. With s = k·e + d·r and Q
                        // = d·G, u1·G + u2·Q = (k·e + d·r − r·d)·e⁻¹·G = k·G. For a genuine
                        // signature, the x coordinate of k·G mod n is r.
                        BigInteger v = org.bouncycastle.util.BigIntegers.modOddInverseVar(n, e);
                        BigInteger u1 = s.multiply(v).mod(n);
                        BigInteger u2 = n.subtract(r).multiply(v).mod(n);
                        ECKeyParameters publicKey = (ECKeyParameters) this.first;
                        org.bouncycastle.math.ec.ECPoint point = org.bouncycastle.math.ec.ECAlgorithms.sumOfTwoMultiplies(publicKey.getParameters().getG(), u1, ((ECPublicKeyParameters) publicKey).getQ(), u2).normalize();
                        // A result at infinity leaves verified false.
                        if (!point.isInfinity()) {
                            verified = point.getAffineXCoord().toBigInteger().mod(n).equals(r);
                        }
                    }
                    return verified;
                }
            default:
                {
                    // Prime-field key
                    byte[] t2 = org.bouncycastle.util.Arrays.reverse(msg);
                    BigInteger m = new BigInteger(1, t2);
                    GOST3410Parameters params = ((GOST3410KeyParameters) this.first).getParameters();
                    BigInteger zero = BigInteger.valueOf(0L);
                    // Both r and s must satisfy 0 < value < q.
                    if (zero.compareTo(r) < 0 && params.getQ().compareTo(r) > 0
                            && zero.compareTo(s) < 0 && params.getQ().compareTo(s) > 0) {
                        // Because q is prime, m^(q−2) mod q is m⁻¹ mod q. For example, with q = 7
                        // and m = 3, 3^5 = 243 ≡ 5, and 3·5 = 15 ≡ 1.
                        BigInteger v = m.modPow(params.getQ().subtract(new BigInteger("2")), params.getQ());
                        BigInteger u1 = s.multiply(v).mod(params.getQ());
                        BigInteger u2 = params.getQ().subtract(r).multiply(v).mod(params.getQ());
                        // With y = a^x, the exponent u1 + x·u2 = v·(s − x·r) = v·k·e = k mod q. So
                        // for a genuine signature this equals r = (a^k mod p) mod q.
                        verified = params.getA().modPow(u1, params.getP()).multiply(((GOST3410PublicKeyParameters) this.first).getY().modPow(u2, params.getP()))
                                .mod(params.getP()).mod(params.getQ()).equals(r);
                    }
                    return verified;
                }
        }
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        switch (this.kind) {
            case 16:
                {
                    // Takes e from the reversed message exactly as verifySignature does, so both
                    // sides agree on e.
                    byte[] eg = org.bouncycastle.util.Arrays.reverse(message);
                    BigInteger e = new BigInteger(1, eg);
                    ECKeyParameters privateKey = (ECKeyParameters) this.first;
                    ECDomainParameters domain = privateKey.getParameters();
                    BigInteger n = domain.getN();
                    BigInteger d = ((org.bouncycastle.crypto.params.ECPrivateKeyParameters) privateKey).getD();
                    ECMultiplier multiplier = new FixedPointCombMultiplier();
                    // The loop ends only when k, r and s are all nonzero. Each retry draws a fresh
                    // k from the SecureRandom that init stored in second.
                    while (true) {
                        BigInteger k = org.bouncycastle.util.BigIntegers.createRandomBigInteger(n.bitLength(), (SecureRandom) this.second);
                        BigInteger zero = org.bouncycastle.math.ec.ECConstants.ZERO;
                        if (!k.equals(zero)) {
                            BigInteger r = multiplier.multiply(domain.getG(), k).normalize().getAffineXCoord().toBigInteger().mod(n);
                            if (!r.equals(zero)) {
                                // s = k·e + d·r mod n, the same form that verifySignature undoes by inverting
                                // e.
                                BigInteger s = k.multiply(e).add(d.multiply(r)).mod(n);
                                if (!s.equals(zero)) {
                                    return new BigInteger[]{r, s};
                                }
                            }
                        }
                    }
                }
            default:
                {
                    byte[] eg = org.bouncycastle.util.Arrays.reverse(message);
                    BigInteger e = new BigInteger(1, eg);
                    GOST3410Parameters params = ((GOST3410KeyParameters) this.first).getParameters();
                    BigInteger k;
                    // Redraws k until it is below q, using the random source set by init.
                    do {
                        k = org.bouncycastle.util.BigIntegers.createRandomBigInteger(params.getQ().bitLength(), (SecureRandom) this.second);
                    } while (k.compareTo(params.getQ()) >= 0);
                    // Computes r = (a^k mod p) mod q and s = (k·e + x·r) mod q, where x is the
                    // private key; this is the pair verifySignature checks.
                    BigInteger r = params.getA().modPow(k, params.getP()).mod(params.getQ());
                    return new BigInteger[]{r,
                            k.multiply(e).add(((GOST3410PrivateKeyParameters) this.first).getX().multiply(r)).mod(params.getQ())};
                }
        }
    }

    @Override
    public void init(boolean forSigning, CipherParameters key) {
        switch (this.kind) {
            case 16:
                // A signing key may come paired with a random source (ParametersWithRandom); otherwise second is
                // filled from CryptoServicesRegistrar. generateSignature casts second to SecureRandom, so init must run with
                // forSigning before signing. Verifying replaces only first.
                if (forSigning) {
                    if (key instanceof ParametersWithRandom) {
                        ParametersWithRandom keyParam = (ParametersWithRandom) key;
                        this.second = keyParam.getRandom();
                        this.first = (org.bouncycastle.crypto.params.ECPrivateKeyParameters) keyParam.getParameters();
                    } else {
                        this.second = org.bouncycastle.crypto.CryptoServicesRegistrar.getSecureRandom();
                        this.first = (org.bouncycastle.crypto.params.ECPrivateKeyParameters) key;
                    }
                } else {
                    this.first = (ECPublicKeyParameters) key;
                }
                return;
            // Prime-field keys follow the same pattern with the GOST 3410 parameter classes, and
            // verification again changes only first.
            default:
                if (forSigning) {
                    if (key instanceof ParametersWithRandom) {
                        ParametersWithRandom keyParam = (ParametersWithRandom) key;
                        this.second = keyParam.getRandom();
                        this.first = (GOST3410PrivateKeyParameters) keyParam.getParameters();
                    } else {
                        this.second = org.bouncycastle.crypto.CryptoServicesRegistrar.getSecureRandom();
                        this.first = (GOST3410PrivateKeyParameters) key;
                    }
                } else {
                    this.first = (GOST3410PublicKeyParameters) key;
                }
                return;
        }
    }

    public void removeListener(y0_2 listener) {
        try {
            // Any exception, such as a ClassCastException when second is not a list, is ignored.
            // Removing a listener that isn't present changes nothing.
            ArrayList<y0_2> listeners = (ArrayList<y0_2>) this.second;
            listeners.remove(listener);
        } catch (Exception ignored) {
        }
    }

    public void notifyListeners(boolean isApproved) {
        // Every listener gets the same flag in list order; kinds without a list in second throw
        // here.
        ArrayList<y0_2> listeners = (ArrayList<y0_2>) this.second;
        for (y0_2 listener : listeners) {
            listener.a(isApproved);
        }
    }

    @Override
    public void c(final s0_2 rzpSmsMessage) {
        if (rzpSmsMessage.b == null) {
            return;
        }
        final String sender = com.razorpay.l_2.c(rzpSmsMessage.b);
        if (sender == null) {
            return;
        }
        String smsRegex = com.razorpay.l_2.s((String) this.first, b1_2.g().p);
        if (!com.razorpay.l_2.v(((b0_2) this.second).a, smsRegex, rzpSmsMessage.b))
            return;
        ((b0_2) this.second).b = sender;
        l1_2.d(((b0_2) this.second).a, "magic_version", (String) this.first);
        return;
    }

    public boolean checkSmsPermission(Activity activity) {
        // 0 is PackageManager.PERMISSION_GRANTED. With the permission, listeners hear true before
        // the receiver is registered; without it nothing is registered and false is returned. Both
        // outcomes are reported through e_2.j.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECEIVE_SMS") == 0) {
            notifyListeners(true);
            registerSmsReceiver(activity);
            com.razorpay.e_2.j(com.razorpay.b_2.SMS_PERMISSION_ALREADY_GRANTED);
            return true;
        }
        Log.d("com.razorpay.checkout", "No permission for reading SMS");
        com.razorpay.e_2.j(com.razorpay.b_2.SMS_PERMISSION_ALREADY_NOT_GRANTED);
        return false;
    }

    public void registerSmsReceiver(Activity activity) {
        // A receiver already held in first means one is registered, so repeated calls never
        // register twice.
        SmsBroadcastReceiver smsBroadcastReceiver = (SmsBroadcastReceiver) this.first;
        if (smsBroadcastReceiver != null) {
            return;
        }
        Log.d("com.razorpay.checkout", "Adding SMS Broadcast receiver");
        IntentFilter filter = new IntentFilter();
        // Priority 1000 places this receiver early among the ordered-broadcast receivers for
        // SMS_RECEIVED.
        filter.setPriority(1000);
        // The receiver is stored in first before registerReceiver, so unregisterSmsReceiver and
        // later register calls can find it.
        this.first = new SmsBroadcastReceiver(this);
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        activity.registerReceiver((SmsBroadcastReceiver) this.first, filter);
        Log.d("com.razorpay.checkout", "Added SMS Broadcast receiver");
    }

    public void unregisterSmsReceiver(Activity activity) {
        // Listeners hear false even when no receiver was ever registered.
        notifyListeners(false);
        SmsBroadcastReceiver smsBroadcastReceiver = (SmsBroadcastReceiver) this.first;
        if (smsBroadcastReceiver == null) {
            Log.d("com.razorpay.checkout", "removeSMSBroadcastReceiver called but it was not registered");
            return;
        }
        // A failed unregister is reported as critical through e_2.f instead of being thrown. first
        // is cleared either way, so the next registerSmsReceiver builds a new receiver.
        try {
            activity.unregisterReceiver((SmsBroadcastReceiver) this.first);
        } catch (Exception e) {
            com.razorpay.e_2.f(e, "critical", e.getMessage());
        }
        this.first = null;
        Log.d("com.razorpay.checkout", "SMS Broadcast receiver removed");
    }

    public T getForToolType(MotionEvent event) {
        // Uses the tool type of pointer 0 as the slot index, and an unset slot falls back to the
        // default in second. For example, with only slot 2 set, a finger event (type 1) returns
        // the default.
        T t = (T) ((List) this.first).get(event.getToolType(0));
        return t == null ? (T) this.second : t;
    }

    public void setAt(int toolType, T value) {
        // Indexes outside 0 to 4 fail with IllegalArgumentException. Each slot can be set once: a
        // second setAt for the same tool type throws IllegalStateException.
        androidx.core.util.Preconditions.checkArgument(toolType >= 0 && toolType <= 4);
        if (((List) this.first).get(toolType) != null) {
            throw new IllegalStateException((String) null);
        }
        ((List) this.first).set(toolType, value);
    }
}
