// Stand-in for the app's server (the real one can't be had): one endpoint's handler.
package standin;

/**
 * Answers one api.php endpoint. The returned object becomes the envelope's "data" (null gives {}).
 */
interface Endpoint {
    Object answer(Call call) throws Exception;
}
