package standin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.ralrobex.module_main.R;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Runs the stand-in server on the port of the app's api_base_url for one test, with fresh state.
 * Robolectric makes a new Application for every test while ARouter, initialised once per process,
 * keeps the first one: the rule points ARouter at this test's Application and drops the providers
 * made for an earlier one, as a fresh process would have them.
 */
public class StandInRule extends ExternalResource {

    private StandInServer server;
    private int port;

    @Override
    protected void before() throws Throwable {
        Context app = RuntimeEnvironment.getApplication();
        // Both classes keep the context in a static field named mContext; a rename there breaks
        // this reflection.
        for (String owner : new String[]{"launcher._ARouter", "core.LogisticsCenter"}) {
            Field context = Class.forName("com.alibaba.android.arouter." + owner).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        }
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
        // Uri.getPort gives -1 when the URL names no explicit port.
        port = Uri.parse(app.getString(R.string.api_base_url)).getPort();
        server = StandInServer.start(port);
    }

    @Override
    protected void after() {
        // ExternalResource calls this even when the test fails, so the port is freed for the next
        // test.
        server.stop();
    }

    public StandInServer server() {
        return server;
    }

    /** Restarts the server with another data file, with fresh state. */
    public StandInServer restart(String dataFile) throws IOException {
        // Stopped first because the new server takes the same port.
        server.stop();
        server = StandInServer.start(port, dataFile);
        return server;
    }

    /** Restarts the server, with fresh state, on the default data file as {@code edit} changes it. */
    @SuppressWarnings("unchecked")
    public StandInServer restart(Consumer<Map<String, Object>> edit) throws IOException {
        ObjectMapper json = new ObjectMapper();
        // A relative path, resolved against the working directory.
        Map<String, Object> data = json.readValue(new File(StandInServer.DEFAULT_DATA_FILE), Map.class);
        edit.accept(data);
        File file = File.createTempFile("standin", ".json");
        // The temp files are only removed when the JVM exits.
        file.deleteOnExit();
        json.writeValue(file, data);
        return restart(file.getPath());
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), for 5 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
            // idle() runs only what is due now and does not move the clock, so delayed posts never
            // come due here, unlike TurntableFragmentTest's own waitFor.
            shadowOf(Looper.getMainLooper()).idle();
        }
        fail("not reached in 5 s");
    }
}
