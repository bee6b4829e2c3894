// Stand-in for WorkManager's ConstraintListener under its R8 name: a() is told the new state.
package v1;

public interface a_2<T> {
    void a(T state);
}
