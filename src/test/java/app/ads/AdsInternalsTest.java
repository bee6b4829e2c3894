/*
 * Exercises ad and tracking internals under Robolectric, so framework classes such as Parcel,
 * Bundle, Log and DropBoxManager behave as on a device. Each test builds its objects from the
 * shared application and checks results through framework shadows: logs, started activities, bound
 * services and drop box entries. Some behaviour depends on the static flags t4.gm.a and t4.lm.b,
 * which tests switch on. Because those flags outlive a single test, the After method resets both.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;

import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.core.AdClickHandler;
import app.ads.core.SignalCollector;
import app.ads.core.ValueCallback;
import app.ads.parcel.AppEventParcel;
import app.ads.parcel.ParcelableBinder;
import app.ads.util.AdLog;
import app.ads.util.Bucket;
import app.ads.util.ByteArrayRequest;
import app.ads.util.CallbackRunnable;
import app.ads.util.CrashReportingHandler;
import app.ads.util.MapHelper;
import app.ads.util.ResponseFuture;
import app.ads.util.ShareClickListener;
import app.ads.util.ShareDialogHost;
import app.ads.util.SortedEntryList;
import app.ads.util.StringErrorListener;
import app.connection.ConnectionTracker;
import app.tracking.InitRunnable;
import app.tracking.NavigationTracker;
import app.tracking.PendingCall;
import app.tracking.ServiceRegistry;
import app.tracking.SignalManager;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    /**
     * The one application instance the sandbox creates for each test; every context-taking helper
     * below receives it.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void flagsOff() {
        // Both flags are static, so a value left TRUE here could change what later tests in the
        // same sandbox observe.
        t4.gm.a.value = Boolean.FALSE;
        t4.lm.b.value = Boolean.FALSE;
    }

    /**
     * Serialises a parcelable and hands back the parcel ready to read, so each creator is tested
     * on exactly what writeToParcel produced.
     */
    static Parcel written(android.os.Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; without this rewind the creator would start
        // reading past the data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelsRoundTripThroughTheirCreators() {
        IBinder listener = new Binder(), binder = new Binder();
        // The listener is stored in its interface form, so the test compares through asBinder
        // rather than with the object itself.
        AppEventParcel event = AppEventParcel.CREATOR.createFromParcel(written(new AppEventParcel(true, listener, binder)));
        assertTrue(event.flag);
        assertSame(listener, event.listener.asBinder());
        assertSame(binder, event.binder);
        // A null binder must survive the round trip as null, not as an empty binder.
        ParcelableBinder none = ParcelableBinder.CREATOR.createFromParcel(written(new ParcelableBinder(false, null)));
        assertFalse(none.flag);
        assertNull(none.binder);

        Parcel extra = Parcel.obtain();
        // This parcel is built with the o_2 helpers and carries field 9 before field 1. It still
        // reads back with flag true, so the creator accepts extra fields and fields out of order.
        int start = androidx.appcompat.widget.o_2.w(extra, 20293);
        androidx.appcompat.widget.o_2.f(extra, 9, true);
        androidx.appcompat.widget.o_2.f(extra, 1, true);
        androidx.appcompat.widget.o_2.A(extra, start);
        extra.setDataPosition(0);
        assertTrue(ParcelableBinder.CREATOR.createFromParcel(extra).flag);
        Parcel wrong = Parcel.obtain();
        // A bare int with no expected structure is rejected with IllegalArgumentException rather
        // than misread as a default object.
        wrong.writeInt(7);
        wrong.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> ParcelableBinder.CREATOR.createFromParcel(wrong));
    }

    @Test
    public void adLogCutsLongVerboseTextOnlyWhenVerboseLoggingIsOn() {
        // Marking the tag loggable shows the next assertion is gated by t4.gm.a.value alone, not
        // by Android's log level.
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 9000; i++) text.append('x');
        AdLog.logVerbose(text.toString());
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        t4.gm.a.value = Boolean.TRUE;
        AdLog.logVerbose(text.toString());
        AdLog.logVerbose("short");
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        // The 9000 characters are split as 4000 under "Ads" and then 4000 and 1000 under
        // "Ads-cont". The "short" call adds the second "Ads" entry.
        assertEquals(4000, ShadowLog.getLogsForTag("Ads").get(0).msg.length());
        assertEquals(2, ShadowLog.getLogsForTag("Ads-cont").size());
        assertEquals(1000, ShadowLog.getLogsForTag("Ads-cont").get(1).msg.length());
    }

    @Test
    public void byteArrayRequestDecodesInTheResponsesCharsetAndCompletesItsFuture() throws Exception {
        ResponseFuture future = new ResponseFuture();
        ByteArrayRequest request = new ByteArrayRequest(0, "https://localhost/", future, null, new byte[]{1}, null, new t4.m30());
        assertTrue(request.c().isEmpty());
        assertEquals(1, request.m().length);
        // "é" is two bytes in UTF-8, so the decoded text shows which charset was used.
        byte[] utf8 = "é".getBytes("UTF-8");
        t4.m8 decoded = request.a(new t4.e8(utf8, Map.of("Content-Type", "text/plain; charset=UTF-8", "ETag", "v1")));
        assertEquals("é", decoded.a);
        assertEquals("v1", ((t4.c9.Entry) decoded.b).etag);
        // With no headers, the same two bytes decode one character per byte into "Ã©". The charset
        // therefore comes only from Content-Type, with that single-byte fallback.
        assertEquals("Ã©", request.a(new t4.e8(utf8, null)).a);
        request.e("body");
        // get returns what the request delivered, so a success completes the shared future with
        // the body text.
        assertEquals("body", future.get());

        ResponseFuture failed = new ResponseFuture();
        new StringErrorListener("https://localhost/x", failed).a(new t4.p8("timeout"));
        // A failure completes the future with null instead of throwing from get, so callers must
        // check for null.
        assertNull(failed.get());
    }

    @Test
    public void mapHelperKeepsMapStateAndParsesAesCmacKeys() throws Exception {
        Bundle from = new Bundle(), to = new Bundle();
        Bundle camera = new Bundle();
        camera.putInt("zoom", 8);
        // The nested bundle and the plain string are both copied, so copyMapOptions carries over
        // more than one kind of value.
        MapHelper.putParcelableInBundle(from, "camera", camera);
        from.putString("position", "here");
        MapHelper.copyMapOptions(from, to);
        assertEquals(8, ((Bundle) MapHelper.getParcelableFromBundle(to, "camera")).getInt("zoom"));
        assertEquals("here", to.getString("position"));
        // A missing key yields null rather than an exception.
        assertNull(MapHelper.getParcelableFromBundle(new Bundle(), "camera"));
        // The helper maps the input 2082844800 to the Java epoch, Date(0).
        assertEquals(new Date(0), MapHelper.dateFromMacTime(2082844800L));
        // With t4.gm.a.value FALSE the set is empty. After the flag is set, it holds one element
        // whose a field is the object passed in.
        assertTrue(MapHelper.createListenerSet(this, Runnable::run).isEmpty());
        t4.gm.a.value = Boolean.TRUE;
        Set<?> listeners = MapHelper.createListenerSet(this, Runnable::run);
        assertSame(this, ((t4.am0) listeners.iterator().next()).a);

        // Only the 32-byte length matters here; the parse checks structure and version, not key
        // content.
        byte[] keyBytes = new byte[32];
        com.google.crypto.tink.proto.AesCmacKey proto = com.google.crypto.tink.proto.AesCmacKey.newBuilder().setVersion(0)
                .setKeyValue(ByteString.copyFrom(keyBytes)).setParams(AesCmacParams.newBuilder().setTagSize(16)).build();
        String url = "type.googleapis.com/google.crypto.tink.AesCmacKey";
        // A TINK prefix with id 5 yields a key whose id requirement is 5, and the 16-byte tag size
        // comes from the proto params.
        AesCmacKey key = (AesCmacKey) MapHelper.INSTANCE.c(new t4.a32(url, new t4.i42(proto.toByteString()), OutputPrefixType.TINK, 5)).key;
        assertEquals(16, key.getParameters().getCryptographicTagSizeBytes());
        assertEquals(Integer.valueOf(5), key.getIdRequirementOrNull());
        // Version 1 is refused, so only version 0 serialisations load.
        assertThrows(GeneralSecurityException.class, () -> MapHelper.INSTANCE.c(new t4.a32(url,
                new t4.i42(proto.toBuilder().setVersion(1).build().toByteString()), OutputPrefixType.RAW, null)));
        // A single 0xFF byte is not a valid proto, and that is reported as
        // GeneralSecurityException rather than a protobuf exception.
        assertThrows(GeneralSecurityException.class, () -> MapHelper.INSTANCE.c(new t4.a32(url,
                new t4.i42(ByteString.copyFrom(new byte[]{(byte) 0xFF})), OutputPrefixType.RAW, null)));
        // A type URL other than the AES-CMAC one fails earlier, with IllegalArgumentException,
        // before any bytes are read.
        assertThrows(IllegalArgumentException.class, () -> MapHelper.INSTANCE.c(new t4.a32("other", null, OutputPrefixType.RAW, null)));

        // The duration is pinned to Long.MIN_VALUE + 1, and d(null) to -1, so callers can detect
        // both cases.
        assertEquals(-9223372036854775807L, ((t4.f0_2) MapHelper.INSTANCE.a()).durationUs);
        assertEquals(-1L, MapHelper.INSTANCE.d(null));
        assertThrows(ClassNotFoundException.class, MapHelper.INSTANCE::zza);
        // The call only has to return without throwing for a real application context.
        MapHelper.INSTANCE.zzb(new t4.p70(app));
    }

    @Test
    public void smallUtilitiesDoTheirJobs() {
        Bucket bucket = new Bucket("fast", 1, 2, 0.5, 3);
        // Equality and hash cover all five fields; changing only the count from 3 to 4 breaks
        // equality.
        assertEquals(bucket, new Bucket("fast", 1, 2, 0.5, 3));
        assertEquals(bucket.hashCode(), new Bucket("fast", 1, 2, 0.5, 3).hashCode());
        assertNotEquals(bucket, new Bucket("fast", 1, 2, 0.5, 4));
        // The ints 1 and 2 print as 1.0 and 2.0, so the bounds are stored as doubles.
        assertEquals("Bucket{name=fast, minBound=1.0, maxBound=2.0, percent=0.5, count=3}", bucket.toString());

        // "a" has the smallest second argument and goes first. "c" and "b" share 2, and "c" lands
        // ahead of "b" despite being inserted later.
        SortedEntryList list = new SortedEntryList().insertSorted("b", 2, 1).insertSorted("a", 1, 5).insertSorted("c", 2, 0);
        assertEquals(List.of("a", "c", "b"), list.names);

        int[] runs = new int[1];
        // The int picks the action: 0 runs the given task once, while 1 delivers one
        // "surfaceCreated" event to the object's listener.
        new CallbackRunnable((app.ads.util.PendingTask) () -> runs[0]++, 0).run();
        assertEquals(1, runs[0]);
        List<String> events = new ArrayList<>();
        t4.x40 surface = new t4.x40();
        surface.listener = (event, params) -> events.add(event);
        new CallbackRunnable(surface, 1).run();
        assertEquals(List.of("surfaceCreated"), events);

        // The dialog argument is null, so onClick relies only on the host's context and the text.
        new ShareClickListener(new ShareDialogHost(app), "look").onClick(null, 0);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text travels in the inner send intent wrapped by the chooser, not in the chooser
        // itself.
        assertEquals("look", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void crashReportingHandlerReportsThenRethrows() {
        CrashReportingHandler handler = new CrashReportingHandler(Looper.getMainLooper());
        Message message = Message.obtain(handler, () -> {
            throw new IllegalStateException("boom");
        });
        // The reporter's context and t4.lm.b must be set before dispatch, because the report is
        // written during handling.
        ServiceRegistry.current.exceptionReporter.context = app;
        t4.lm.b.value = Boolean.TRUE;
        // The handler records the failure and then rethrows the original exception, so the caller
        // still sees IllegalStateException.
        assertThrows(IllegalStateException.class, () -> handler.a(message));
        android.os.DropBoxManager dropBox = (android.os.DropBoxManager) app.getSystemService(android.content.Context.DROPBOX_SERVICE);
        // The report lands in the drop box under "system_app_crash" and contains the exception
        // message.
        assertTrue(dropBox.getNextEntry("system_app_crash", 0).getText(1000).contains("boom"));
    }

    @Test
    public void trackingStartsCollectorsTracksClicksAndMakesCalls() {
        List<Integer> errors = new ArrayList<>();
        // The last argument is the error callback; it receives an integer code, a latency and an
        // error.
        SignalManager manager = new SignalManager(new SignalManager.Settings("key"), new SignalManager.ContextHolder(app), true,
                (code, latency, error) -> errors.add(code));
        new InitRunnable(manager, true).run();
        // After the first InitRunnable, getInstance with the same key finds a collector with
        // extraSignals on, taken from the manager's true argument.
        SignalCollector collector = SignalCollector.getInstance("key", app, null, false, false);
        assertTrue(collector.extraSignals);
        new InitRunnable(new SignalManager(null, null, false, (code, latency, error) -> errors.add(code)), false).run();
        // A manager with no settings or context reports code 2027 once instead of starting a
        // collector.
        assertEquals(List.of(2027), errors);

        List<String> clicks = new ArrayList<>();
        NavigationTracker tracker = new NavigationTracker(app, new AdClickHandler() {
            @Override
            public void handleClick(String url, Map<String, String> params, int source) {
                clicks.add(url + source);
            }

            @Override
            public Settings getSettings() {
                return new Settings(true);
            }
        });
        // A handler whose settings say true enables tracking, but the tracker is not yet ready.
        assertTrue(tracker.isTrackingEnabled());
        assertFalse(tracker.isReady());
        tracker.trackClick("https://localhost/ad");
        // A tracked click passes the URL with source 3, which is why the recorded string ends in
        // "3".
        assertEquals(List.of("https://localhost/ad3"), clicks);
        NavigationTracker untracked = new NavigationTracker(app, null);
        assertFalse(untracked.isTrackingEnabled());
        // With no handler, tracking is off and the tracker counts as ready at once.
        assertTrue(untracked.isReady());

        List<Object> requests = new ArrayList<>();
        ValueCallback callback = new ValueCallback() {
        };
        new PendingCall("name", callback).invoke((app.ads.core.ValueProvider) (name, to) -> {
            requests.add(name);
            requests.add(to);
        });
        // invoke hands the provider the call's name and then its callback, in that order.
        assertEquals(List.of("name", callback), requests);
        assertTrue(PendingCall.create().payload instanceof app.common.DefaultPayload);
    }

    @Test
    public void connectionTrackerTracksBindingsAndRefusesStoppedPackages() {
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        // getInstance always returns the same tracker, so the connections map is shared across
        // callers.
        assertSame(tracker, ConnectionTracker.getInstance());
        ComponentName service = new ComponentName(app, "com.dalsabex.weather.services.NotificationService");
        // The shadow answers a bind to this component with a local binder, so bindWithTracking can
        // succeed without a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new Binder());
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        assertTrue(tracker.bindWithTracking(app, "test", new Intent().setComponent(service), connection, 1, null));
        assertTrue(tracker.connections.containsKey(connection));
        tracker.unbind(app, connection);
        // unbind removes the connection from the map, so the map holds only live bindings.
        assertFalse(tracker.connections.containsKey(connection));

        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "stopped.app";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = "stopped.app";
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        // A package flagged as stopped makes bindWithTracking return false and record nothing for
        // the connection.
        assertFalse(tracker.bindWithTracking(app, "test", new Intent().setComponent(new ComponentName("stopped.app", "S")), connection, 1, null));
        assertFalse(tracker.connections.containsKey(connection));
    }
}
