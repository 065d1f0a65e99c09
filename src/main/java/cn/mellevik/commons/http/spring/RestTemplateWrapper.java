package cn.mellevik.commons.http.spring;

import cn.mellevik.commons.http.HttpClientWrapper;

/**
 * Holds no fields; construction does no setup, so instances can be freely shared.
 */
public class RestTemplateWrapper implements HttpClientWrapper {

    public RestTemplateWrapper() {

    }

}
