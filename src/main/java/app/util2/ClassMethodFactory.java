/*
 * Builds instances of a class by calling a stored static method with the class and Object.class,
 * after Instantiator.ensureInitialized runs on that class. Reflection exceptions pass to the
 * caller.
 */
package app.util2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ClassMethodFactory extends Instantiator {
    public final Method method;

    public ClassMethodFactory(Method method) {
        this.method = method;
    }

    @Override // util2.Instantiator
    public final Object instantiate(Class cls) throws IllegalAccessException, InvocationTargetException {
        Instantiator.ensureInitialized(cls);
        return this.method.invoke(null, new Object[]{cls, Object.class});
    }
}
