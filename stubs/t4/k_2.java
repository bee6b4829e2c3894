// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt) under its R8 names: the supplier of a media extension's constructor.
package t4;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface k_2 {
    Constructor zza() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
