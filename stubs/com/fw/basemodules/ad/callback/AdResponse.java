// Stand-in for the maker SDK's ad response (callback package).
package com.fw.basemodules.ad.callback;

public interface AdResponse extends com.fw.basemodules.ad.manager.AdResponse {
}
