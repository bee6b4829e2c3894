// Stand-in for Play services under its R8 names: the service connection of its own client supervisor, which
// ConnectionTracker does not track.
package k4;

import android.content.ServiceConnection;

public abstract class y0 implements ServiceConnection {
}
