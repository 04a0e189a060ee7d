/*
 * Builds instances by invoking a stored static method with the class and an index fixed at
 * construction, boxed as an Integer. Instantiator.ensureInitialized runs on the class first.
 */
package app.util2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IntMethodFactory extends Instantiator {
    public final Method method;
    public final int index;

    public IntMethodFactory(Method method, int i) {
        this.method = method;
        this.index = i;
    }

    @Override // util2.Instantiator
    public final Object instantiate(Class cls) throws IllegalAccessException, InvocationTargetException {
        Instantiator.ensureInitialized(cls);
        return this.method.invoke(null, new Object[]{cls, Integer.valueOf(this.index)});
    }
}
