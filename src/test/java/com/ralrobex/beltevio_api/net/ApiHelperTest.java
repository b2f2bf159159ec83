/*
 * Tests ApiHelper's two request helpers. getText turns a map into MessagePack bytes and then into
 * text that CryptoUtil.decode reverses. getSig builds a signature from the map's values ordered by
 * key, a secret and the login's authkey. Both return "" for an empty map.
 */
package com.ralrobex.beltevio_api.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralrobex.beltevio_api.UserSession;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.ralrobex.lib_common.util.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.msgpack.jackson.dataformat.MessagePackFactory;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    @Test
    public void textPayloadDecodesBackToTheSameMap() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("sceneId", "s1");
        map.put("count", 3);
        // This value makes the encoding long enough that an encoder which wraps its output would
        // insert line breaks, so the newline check below means something.
        map.put("note", "a long value that makes the encoded text wrap over more than one line of Base64 output");

        String text = ApiHelper.getText(map);

        // The text has no line breaks, so it can sit inside a JSON string, as
        // ResponseTransformerTest embeds it.
        assertEquals(-1, text.indexOf('\n'));
        Map<String, Object> decoded = new ObjectMapper(new MessagePackFactory())
                .readValue(CryptoUtil.decode(text), new TypeReference<Map<String, Object>>() {
                });
        assertEquals(map, decoded);
        assertEquals("", ApiHelper.getText(new HashMap<>()));
    }

    @Test
    public void signatureIgnoresOrderAndFollowsValuesAndAuthkey() {
        // With no saved login the authkey part is the "-1" case used in the expected hash below.
        UserSession.clearLoginInfo();
        Map<String, Object> ab = new LinkedHashMap<>();
        ab.put("a", "1");
        ab.put("b", "2");
        Map<String, Object> ba = new LinkedHashMap<>();
        ba.put("b", "2");
        ba.put("a", "1");
        String sig = ApiHelper.getSig(ab);
        // LinkedHashMap keeps insertion order, so two maps filled in opposite orders can only sign
        // the same if getSig sorts by key.
        assertEquals(sig, ApiHelper.getSig(ba));
        // values sorted by key, the secret, then -1 for no authkey, hashed twice
        assertEquals(CryptoUtil.hash(CryptoUtil.hash("12SIG_SECRET_PLACEHOLDER-1")), sig);

        ba.put("b", "3");
        // Changing one value, here b from 2 to 3, must change the signature.
        assertNotEquals(sig, ApiHelper.getSig(ba));

        LoginInfoBean login = new LoginInfoBean();
        login.authkey = "k";
        // A saved authkey "k" takes the place of -1, so the same map now signs differently.
        UserSession.saveLoginInfo(login);
        assertNotEquals(sig, ApiHelper.getSig(ab));
        assertEquals("", ApiHelper.getSig(new HashMap<>()));
    }
}
