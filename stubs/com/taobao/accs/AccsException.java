// Stand-in for the Taobao ACCS push SDK (not served by any registry): only the members this project calls.
package com.taobao.accs;

public class AccsException extends Exception {

    public AccsException(String message) {
        super(message);
    }
}
