package maps;

import d5.a_2;

/**
 * The map's own types under the app's names.
 */
public final class MapController {

    /** The map's info window adapter. */
    public interface InfoViewAdapter extends a_2.b_2 {
    }
}
