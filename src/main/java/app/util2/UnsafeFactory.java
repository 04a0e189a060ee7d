/*
 * Never produces an instance; every call throws UnsupportedOperationException naming the class.
 */
package app.util2;

public final class UnsafeFactory extends Instantiator {
    @Override // util2.Instantiator
    public final Object instantiate(Class cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
