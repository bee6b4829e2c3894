// Stand-in for WorkManager's TaskExecutor under its R8 name.
package c2;

/**
 * WorkManager's TaskExecutor declares executor methods; this one declares none.
 */
public interface a_2 {
}
