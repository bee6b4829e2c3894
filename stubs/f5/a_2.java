// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: MapStyleOptions: the style JSON of a raw resource.
package f5;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public final String json;

    public a_2(String json) {
        this.json = json;
    }

    public static a_2 n(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            return new a_2(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The library throws Resources.NotFoundException here instead.
            throw new IllegalStateException("Unable to read raw resource " + resourceId, e);
        }
    }
}
