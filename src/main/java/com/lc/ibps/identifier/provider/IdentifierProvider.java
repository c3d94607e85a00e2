/*
 * Keeps numbering rules in memory and turns them into identifiers. Rules are stored by id in a
 * concurrent map, and lookups by alias scan the stored values. The test, getNextIdByAlias and
 * testGetNextIdByAlias calls all go through format, which fills a rule's pattern from its counter
 * and today's date. getNextIdByAlias and recoverByAlias are synchronized, so reading and changing
 * a counter through them do not interleave, while the preview calls read without changing the
 * counter.
 */
package com.lc.ibps.identifier.provider;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.identifier.api.IIdentifierMgrService;
import com.lc.ibps.identifier.api.IIdentifierService;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class IdentifierProvider implements IIdentifierService, IIdentifierMgrService {

	/**
	 * Matches a brace-enclosed token; group 1 is the text inside the braces.
	 */
	private static final Pattern TOKEN = Pattern.compile("\\{([^}]+)}");

	private final Map<String, IdentityPo> identities = new ConcurrentHashMap<>();

	public APIResult<Void> save(IdentityPo identityPo) {
		// A rule without an id gets a random UUID, and saving with an existing id replaces the
		// stored rule.
		if (identityPo.id == null) {
			identityPo.id = UUID.randomUUID().toString();
		}
		identities.put(identityPo.id, identityPo);
		return new APIResult<>(null);
	}

	public APIResult<String> test(IdentityPo identityPo) {
		return new APIResult<>(format(identityPo));
	}

	public APIResult<APIPageList<IdentityPo>> query(APIRequest apiRequest) {
		List<IdentityPo> all = findAll().data();
		// pageNo is one-based, so page 2 with limit 1 skips one rule and keeps the next;
		// totalCount is the size before paging.
		return new APIResult<>(new APIPageList<>(all.stream().skip((apiRequest.pageNo - 1) * apiRequest.limit).limit(apiRequest.limit).toList(), all.size()));
	}

	public APIResult<IdentityPo> get(String id) {
		return new APIResult<>(identities.get(id));
	}

	public APIResult<IdentityPo> getByAlias(String alias) {
		return new APIResult<>(identities.values().stream().filter(identity -> alias.equals(identity.alias)).findFirst().orElse(null));
	}

	public APIResult<Void> remove(String[] ids) {
		identities.keySet().removeAll(List.of(ids));
		return new APIResult<>(null);
	}

	public APIResult<APIPageList<IdentityPo>> querySelectorData(APIRequest apiRequest) {
		return query(apiRequest);
	}

	public APIResult<List<IdentityPo>> findAll() {
		return new APIResult<>(List.copyOf(identities.values()));
	}

	public synchronized APIResult<String> getNextIdByAlias(String alias) {
		IdentityPo identity = getIdentity(alias);
		// Formats before incrementing, so curValue 7 yields 007 and leaves 8 for the next call.
		String nextId = format(identity);
		identity.curValue++;
		return new APIResult<>(nextId);
	}

	public APIResult<String> testGetNextIdByAlias(String alias) {
		return new APIResult<>(format(getIdentity(alias)));
	}

	public synchronized APIResult<Void> recoverByAlias(String alias) {
		getIdentity(alias).curValue = 1;
		return new APIResult<>(null);
	}

	private IdentityPo getIdentity(String alias) {
		// An unknown alias throws NullPointerException with a message naming the alias.
		return Objects.requireNonNull(getByAlias(alias).data(), "No identity " + alias);
	}

	private String format(IdentityPo identity) {
		// A NO token becomes curValue zero-padded to noLength digits (4 and 1 give 0001); any
		// other token is used as a date pattern for today, so yyyy gives the year.
		return TOKEN.matcher(identity.regulation).replaceAll(token -> token.group(1).equals("NO") ? String.format("%0" + identity.noLength + "d", identity.curValue) : LocalDate.now().format(DateTimeFormatter.ofPattern(token.group(1))));
	}
}
