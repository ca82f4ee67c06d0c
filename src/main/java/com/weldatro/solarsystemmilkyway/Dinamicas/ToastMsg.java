/*
 * Shows a toast through the stored context, so callers choose its length with an int instead of a
 * Toast constant.
 */
package com.weldatro.solarsystemmilkyway.Dinamicas;

import android.content.Context;
import android.widget.Toast;

public class ToastMsg {

    Context cnt;

    public ToastMsg(Context cnt1){
        cnt = cnt1;
    }

    public void aL_ExMsg(String msg,int longshort){
        int lengthtoast=0;
        // 0 means short; any other value, negative ones included, means long.
        if(longshort==0){
            lengthtoast = Toast.LENGTH_SHORT;
        }else{
            lengthtoast = Toast.LENGTH_LONG;
        }
        Toast.makeText(cnt,msg,lengthtoast).show();
    }

    public void setCnt(Context cnt) {
        this.cnt = cnt;
    }

    public Context getCnt() {
        return cnt;
    }
}
