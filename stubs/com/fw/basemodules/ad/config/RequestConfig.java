// Stand-in for the maker SDK's request settings object given to net.RequestBuilder.
package com.fw.basemodules.ad.config;

public class RequestConfig {
}
