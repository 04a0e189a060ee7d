/*
 * Supplies the built-in body converters. Request bodies of type RequestBody pass through
 * unchanged. For responses, a raw ResponseBody is either fully buffered or, with a Streaming
 * annotation, handed over as is, while Void and Unit results close the body and return a fixed
 * value. Any other type gets null. The converters are stateless singletons, and the only mutable
 * state is the kotlinSupported flag.
 */
package app.net.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import annotations.Streaming;
import http.BufferedResponseBody;
import http.RequestBody;
import http.ResponseBody;
import io.Buffer;
import lang.Unit;

public final class ConverterFactory extends Converter.Factory {
    /**
     * This flag switches off for good the first time Unit fails to load, so later calls skip the
     * Unit check.
     */
    public boolean kotlinSupported = true;

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type) {
        // The match is on the raw type, so subclasses of RequestBody are covered too; every other
        // type gets null.
        return RequestBody.class.isAssignableFrom(TypeUtils.getRawType(type)) ? PassthroughRequestConverter.INSTANCE : null;
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, RetrofitFactory retrofitFactory) {
        if (type == ResponseBody.class) {
            // With Streaming, the caller receives the live body and must close it; without it, the
            // body is read fully into memory first.
            return TypeUtils.isAnnotationPresent(annotations, Streaming.class) ? PassthroughResponseConverter.INSTANCE : BufferingResponseConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        }
        if (kotlinSupported) {
            // Unit may be missing at runtime; stop checking for it once that is known
            try {
                // Comparing with Unit.class loads that class, which throws NoClassDefFoundError
                // when the class is absent at runtime.
                if (type == Unit.class) {
                    return UnitResponseConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                kotlinSupported = false;
            }
        }
        return null;
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // The value must be non-null, because toString is called on it directly.
            return value.toString();
        }
    }

    public static final class BufferingResponseConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingResponseConverter INSTANCE = new BufferingResponseConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            // The whole body is copied into a Buffer and rewrapped with the original content type
            // and length. The finally block closes the original body even when reading throws an
            // IOException.
            try {
                final Buffer buffer = new Buffer();
                value.source().readAll(buffer);
                return new BufferedResponseBody(value.contentType(), value.contentLength(), buffer);
            } finally {
                value.close();
            }
        }
    }

    public static final class PassthroughResponseConverter implements Converter<ResponseBody, ResponseBody> {
        public static final PassthroughResponseConverter INSTANCE = new PassthroughResponseConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }

    public static final class UnitResponseConverter implements Converter<ResponseBody, Unit> {
        public static final UnitResponseConverter INSTANCE = new UnitResponseConverter();

        @Override
        public Unit convert(ResponseBody value) {
            // The body is closed unread, because only the fixed Unit instance is returned.
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class VoidResponseConverter implements Converter<ResponseBody, Void> {
        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        @Nullable
        @Override
        public Void convert(ResponseBody value) {
            value.close();
            // The body is closed unread, and null is the only value a Void result can carry.
            return null;
        }
    }

    public static final class PassthroughRequestConverter implements Converter<RequestBody, RequestBody> {
        public static final PassthroughRequestConverter INSTANCE = new PassthroughRequestConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }
}
