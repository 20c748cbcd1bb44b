/*
 * Plugs Jackson into Retrofit by turning each reflective Type that Retrofit asks about into a
 * Jackson JavaType, then handing it to a request or response converter. Requests get an
 * ObjectWriter bound to the declared type. Generic response types are rebuilt through toJavaTypes,
 * which recurses into nested type arguments. The one exception is a type whose first type argument
 * is Long, which is read as its raw class with its arguments dropped. Instances come only from the
 * static factories, which reject a null mapper.
 */
package com.zalvadex.mobile.core.client.jackson;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JacksonConverterFactory extends Converter.Factory {

    private final ObjectMapper objectMapper;

    private JacksonConverterFactory(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Create an instance using a default {@link ObjectMapper} instance for conversion.
     */
    public static JacksonConverterFactory createDefault() {
        return create(new ObjectMapper());
    }

    /**
     * Create an instance using {@code mapper} for conversion.
     */
    public static JacksonConverterFactory create(ObjectMapper mapper) {
        // Rejecting null here means every converter built later has a mapper to work with.
        if (mapper == null) throw new NullPointerException("mapper == null");
        return new JacksonConverterFactory(mapper);
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        // The writer is bound to the declared parameter type, so values are serialized as that
        // type rather than only by their runtime class.
        JavaType javaType = objectMapper.getTypeFactory().constructType(type);
        ObjectWriter writer = objectMapper.writerFor(javaType);
        return new JacksonRequestBodyConverter<>(writer);
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {

        JavaType javaType = null;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;

            // For example, List<Long> or Map<Long, String> becomes the bare List or Map type. The
            // raw class is also passed as responseType. That class is not a ParameterizedType, so
            // the response converter takes its non-parameterized read path.
            if (isLongParameterized(parameterizedType)) {
                javaType = objectMapper.getTypeFactory().constructType(parameterizedType.getRawType());
                return new JacksonResponseBodyConverter<>(objectMapper, javaType, parameterizedType.getRawType());
            }
            // Other generic types keep their arguments. For example, Map<String, List<Foo>>
            // becomes a Map type whose value type is List of Foo, built by toJavaTypes.
            javaType = objectMapper.getTypeFactory().constructParametricType((Class<?>) parameterizedType.getRawType(),
                    toJavaTypes(parameterizedType.getActualTypeArguments()));

            return new JacksonResponseBodyConverter<>(objectMapper, javaType, type);
        }

        // Plain classes, and any other Type that is not a ParameterizedType, are left to
        // TypeFactory.constructType.
        javaType = objectMapper.getTypeFactory().constructType(type);
        return new JacksonResponseBodyConverter<>(objectMapper, javaType, type);
    }

    /**
     * Maps type arguments to Jackson types in order and recurses into nested parameterized
     * arguments, so nesting depth is kept. A Long nested at this level gets no special treatment,
     * and an empty input gives an empty array.
     */
    JavaType[] toJavaTypes(Type[] types) {
        List<JavaType> javaTypes = new ArrayList<>();
        TypeFactory typeFactory = objectMapper.getTypeFactory();
        for (Type type : types) {
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                JavaType javaType = typeFactory.constructParametricType((Class<?>) parameterizedType.getRawType(),
                        toJavaTypes(parameterizedType.getActualTypeArguments()));
                javaTypes.add(javaType);
                continue;
            }
            javaTypes.add(typeFactory.constructType(type));
        }
        return javaTypes.toArray(new JavaType[0]);
    }

    /**
     * True only when there is at least one argument and the first is exactly Long, so Map<String,
     * Long> does not match.
     */
    boolean isLongParameterized(ParameterizedType parameterizedType) {
        return parameterizedType.getActualTypeArguments().length > 0 &&
                Long.class.equals(parameterizedType.getActualTypeArguments()[0]);
    }
}
