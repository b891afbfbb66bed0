// Stand-in for the analytics SDK's OnGetOaidListener, which no registry here serves.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
