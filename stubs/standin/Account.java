// Stand-in for the app's server (the real one can't be had): a logged-in account.
package standin;

/**
 * An account created by a third-party login, keyed by the uid the server issued.
 */
class Account {
    final String uid;
    final String thirdId;
    String nickname;
    String avatar;
    String sex;
    /** Issued at each login; the client signs its requests with it. */
    String authkey;
    String token;
    /** Logins so far; the first one answers newUser "1". */
    int logins;

    Account(String uid, String thirdId) {
        this.uid = uid;
        this.thirdId = thirdId;
    }
}
