/*
 * Retrofit converter factory that hands out a FileRequestBodyConverter for request bodies,
 * ignoring the type and annotations it is given.
 */
package com.galvonex.custom.common.http.service;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FileRequestBodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<File, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                             Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returns a new converter on every call and never null, so this factory accepts every
        // request-body type Retrofit asks it about.
        return new FileRequestBodyConverter();
    }
}
