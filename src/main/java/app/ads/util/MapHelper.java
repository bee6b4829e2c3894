/*
 * Collects unrelated stateless helpers: Parcelables stored in a nested map_state Bundle and copied
 * between Bundles, AES-CMAC key parsing, seconds-to-Date conversion, error logging and a
 * flag-gated listener set. It also has interface methods that return fixed values, do nothing, or
 * find a FLAC extractor by reflection. copyMapOptions reads through getParcelableFromBundle and
 * writes through putParcelableInBundle, so source and destination use the same map_state layout.
 */
package app.ads.util;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.dalsabex.weather.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import t4.a32;
import t4.am0;
import t4.c32;
import t4.cx1;
import t4.e5_2;
import t4.gm;
import t4.j32;
import t4.n32;
import t4.o42;
import t4.p32;
import t4.p70;
import t4.q32;
import t4.rb;
import t4.sb0;
import t4.u90;
import t4.v92;
import t4.vl0;
import t4.w82;
import t4.x12;
import t4.xj1;
import t4.ze;

public final class MapHelper implements e5_2, cx1, t4.k_2, x12
{

    public MapHelper(){}

    public MapHelper(Object ignored){}


    public static final MapHelper INSTANCE = new MapHelper();
    /**
     * Attribute ids in name order; any code that reads values by position in this array depends on
     * that order, and adding an entry shifts every later index.
     */
    public static final int[] MAP_ATTRIBUTES = {R.attr.ambientEnabled, R.attr.backgroundColor, R.attr.cameraBearing, R.attr.cameraMaxZoomPreference, R.attr.cameraMinZoomPreference, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.latLngBoundsNorthEastLatitude, R.attr.latLngBoundsNorthEastLongitude, R.attr.latLngBoundsSouthWestLatitude, R.attr.latLngBoundsSouthWestLongitude, R.attr.liteMode, R.attr.mapId, R.attr.mapType, R.attr.uiCompass, R.attr.uiMapToolbar, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiScrollGesturesDuringRotateOrZoom, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};

    public static Parcelable getParcelableFromBundle(Bundle bundle, String key)
    {
        // The loader is set on the outer Bundle before getBundle and on the inner one before
        // getParcelable, so Parcelables are unmarshalled with MapHelper's loader. A null loader
        // throws NullPointerException with the message null reference.
        ClassLoader classLoader = MapHelper.class.getClassLoader();
        Objects.requireNonNull(classLoader, "null reference");
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        if (mapState == null)
        {
            // A missing map_state yields null, the same result as a missing key inside it.
            return null;
        }
        mapState.setClassLoader(classLoader);
        return mapState.getParcelable(key);
    }

    public static void putParcelableInBundle(Bundle bundle, String key, Parcelable parcelable)
    {
        ClassLoader classLoader = MapHelper.class.getClassLoader();
        Objects.requireNonNull(classLoader, "null reference");
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        if (mapState == null)
        {
            // A missing map_state is created here. The putBundle below attaches a new one and
            // simply rewrites an existing one under the same key.
            mapState = new Bundle();
        }
        mapState.setClassLoader(classLoader);
        mapState.putParcelable(key, parcelable);
        bundle.putBundle("map_state", mapState);
    }




    public static final sb0 SAFE_FACTORY = new sb0(0);
    public static final xj1 LISTENER_FACTORY = new xj1(1);
    public static final vl0 CALLBACK_FACTORY = new vl0(0);
    public static final u90 CHANNEL_FACTORY = new u90(2);
    public static final ze CONFIG_FACTORY = new ze(1);
    public static final MapHelper DEFAULT_INSTANCE = new MapHelper();


    public final u7.l_2 c(c32 serialization) throws GeneralSecurityException
    {

        a32 protoSerialization = (a32)serialization;
        // Only this type URL is accepted; anything else throws IllegalArgumentException, not
        // GeneralSecurityException.
        if (protoSerialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey"))
        {
            try
            {
                o42 key = o42.A(protoSerialization.c, w82.c);
                if (key.x() != 0)
                {
                    // This exception is not one of the caught types, so it reaches the caller with
                    // its own message.
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                n32 parametersBuilder = new n32();
                parametersBuilder.a(key.C().h());
                parametersBuilder.b(key.B().x());
                parametersBuilder.c = q32.a(protoSerialization.e);
                // Parameters come from fields of the parsed key plus protoSerialization.e. The key
                // is then built from them, rb.g of key.C().d(), and protoSerialization.f.
                p32 aesCmacKey = parametersBuilder.c();
                j32 aesCmacBuilder = new j32();
                aesCmacBuilder.a = aesCmacKey;
                aesCmacBuilder.b = rb.g(key.C().d());
                aesCmacBuilder.c = protoSerialization.f;
                return aesCmacBuilder.a();
            }
            catch (v92 | IllegalArgumentException e)
            {
                // Parse and argument failures become one GeneralSecurityException, without the
                // original cause attached.
                throw new GeneralSecurityException("Parsing AesCmacKey failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
    }

    // Converts seconds since 1904-01-01 to a Date.
    public static Date dateFromMacTime(long seconds)
    {
        // 2082844800 s is 24107 days, the span from 1904 to 1970. For example, seconds = 2082844800
        // gives the Unix epoch, and the result is scaled to milliseconds.
        return new Date((seconds - 2082844800L) * 1000L);
    }

    public static void logError(String message, Exception exception)
    {
        Log.e("OMIDLIB", message, exception);
    }

    public static void copyMapOptions(Bundle bundle, Bundle bundle2)
    {
        // Does nothing unless both Bundles are non-null. Entries missing from the source leave the
        // destination's values untouched rather than removed.
        if (bundle != null && bundle2 != null)
        {
            Parcelable parcelableFromBundle = getParcelableFromBundle(bundle, "MapOptions");
            if (parcelableFromBundle != null)
            {
                putParcelableInBundle(bundle2, "MapOptions", parcelableFromBundle);
            }
            Parcelable parcelableFromBundle2 = getParcelableFromBundle(bundle, "StreetViewPanoramaOptions");
            if (parcelableFromBundle2 != null)
            {
                putParcelableInBundle(bundle2, "StreetViewPanoramaOptions", parcelableFromBundle2);
            }
            Parcelable parcelableFromBundle3 = getParcelableFromBundle(bundle, "camera");
            if (parcelableFromBundle3 != null)
            {
                putParcelableInBundle(bundle2, "camera", parcelableFromBundle3);
            }
            // position and the low-bit ambient flag sit directly in the outer Bundles, not under
            // map_state.
            if (bundle.containsKey("position"))
            {
                bundle2.putString("position", bundle.getString("position"));
            }
            if (bundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"))
            {
                bundle2.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", bundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
            }
        }
    }

    public static final Set createListenerSet(Object listener, Executor executor)
    {
        // Reads the same gm.a flag that AdLog.isVerboseEnabled checks. When it is true the set
        // holds one am0 built from listener and executor; otherwise it is empty, and both forms
        // are immutable.
        if ((Boolean) gm.a.e())
        {
            return Collections.singleton(new am0(listener, executor));
        }
        return Collections.emptySet();
    }

    /**
     * Builds a new f0_2 on every call from the same two fixed values.
     */
    @Override
    public t4.g0_2 a()
    {
        return new t4.f0_2(-9223372036854775807L, 0L);
    }

    @Override
    public void b(long j)
    {
    }

    /**
     * Returns -1 for any input without reading it; b and e likewise ignore their arguments.
     */
    @Override
    public long d(t4.p input)
    {
        return -1L;
    }

    @Override
    public void e(Throwable th)
    {
    }

    @Override
    public Constructor zza() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // Only a true result from isAvailable selects the extractor; false or null returns null. A
        // missing class or method throws to the caller instead.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)))
        {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(t4.o_2.class).getConstructor(int.class);
        }
        return null;
    }

    /**
     * Casts to p70 before calling destroy, so an object of any other type throws
     * ClassCastException.
     */
    @Override
    public void zzb(Object obj)
    {
        ((p70) obj).destroy();
    }
}
