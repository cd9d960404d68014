package com.galvonex.custom.common.http.service;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Sends a File as the request body, its bytes as application/octet-stream.
 */
public class FileRequestBodyConverter implements Converter<File, RequestBody> {
    @Override
    public RequestBody convert(File file) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }
}
