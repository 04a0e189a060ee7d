/*
 * Builds instances by invoking a stored method on target with the class as its only argument,
 * after Instantiator.ensureInitialized runs. IllegalAccessException and InvocationTargetException
 * propagate unchanged.
 */
package app.util2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InstanceMethodFactory extends Instantiator {
    public final Method method;
    public final Object target;

    public InstanceMethodFactory(Method method, Object obj) {
        this.method = method;
        this.target = obj;
    }

    @Override // util2.Instantiator
    public final Object instantiate(Class cls) throws IllegalAccessException, InvocationTargetException {
        Instantiator.ensureInitialized(cls);
        return this.method.invoke(this.target, new Object[]{cls});
    }
}
