package com.alsavo.user.ecity.alipay;

import android.text.TextUtils;

/**
 * The result string of PayTask.pay, such as resultStatus={9000};memo={...};result={...}. Only the
 * status is read: 9000 paid, 8000 waiting for confirmation, anything else failed or cancelled.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
