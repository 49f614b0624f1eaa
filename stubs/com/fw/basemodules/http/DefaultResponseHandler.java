// Stands in for the maker SDK's default stats response handler.
package com.fw.basemodules.http;

public class DefaultResponseHandler {
}
