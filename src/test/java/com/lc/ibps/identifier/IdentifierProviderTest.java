/*
 * Starts the app on a random port and exercises the rule endpoints over HTTP, reading each
 * response's data field. The in-memory rules are not cleared between tests, so rules saved in one
 * test remain visible in the others.
 */
package com.lc.ibps.identifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.Year;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class IdentifierProviderTest {

	@Autowired
	private TestRestTemplate restTemplate;

	private Object call(String path, Object body) {
		String url = "/identity/" + path;
		// A null body means GET; any other body, even an empty string, is POSTed.
		return (body == null ? restTemplate.getForObject(url, Map.class) : restTemplate.postForObject(url, body, Map.class)).get("data");
	}

	@Test
	void numbering() {
		call("save", Map.of("alias", "order", "regulation", "ORD-{NO}", "noLength", 3, "curValue", 7));
		// The counter starts at 7 with three digits, so this call returns 007 and advances the
		// counter to 8.
		assertEquals("ORD-007", call("getNextIdByAlias?alias=order", null));
		// Previews 008 without advancing, so the next real call also returns 008.
		assertEquals("ORD-008", call("testGetNextIdByAlias?alias=order", null));
		assertEquals("ORD-008", call("getNextIdByAlias?alias=order", null));
		call("recoverByAlias?alias=order", "");
		// Recovery resets the counter to 1.
		assertEquals("ORD-001", call("getNextIdByAlias?alias=order", null));
	}

	@Test
	void test() {
		// An unsaved rule keeps the defaults noLength 4 and curValue 1; test only formats it, so
		// the alias stays unknown afterwards.
		assertEquals("T" + Year.now() + "-0001", call("test", Map.of("alias", "trial", "regulation", "T{yyyy}-{NO}")));
		assertNull(call("getByAlias?alias=trial", null));
	}

	@Test
	void managingRules() {
		call("save", Map.of("alias", "managed", "regulation", "M{NO}"));
		call("save", Map.of("alias", "other", "regulation", "O{NO}"));
		Object id = ((Map<?, ?>) call("getByAlias?alias=managed", null)).get("id");
		assertEquals("managed", ((Map<?, ?>) call("get?id=" + id, null)).get("alias"));
		List<?> all = (List<?>) call("findAll", null);
		// Page 2 of size 1 is the second element of findAll, and totalCount counts every stored
		// rule, including ones saved by other tests.
		assertEquals(Map.of("dataResult", all.subList(1, 2), "totalCount", all.size()), call("query", Map.of("pageNo", 2, "limit", 1)));
		call("remove?ids=" + id, "");
		assertNull(call("get?id=" + id, null));
	}
}
