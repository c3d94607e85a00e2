/*
 * Declares the read and lookup REST contract for identity definitions under /identity, the same
 * base path as the management contract, so sub-paths across both must not collide. Paged queries
 * take an APIRequest body, while single lookups take a required id or alias query parameter.
 * Alias-based calls cover fetching, getting a next identifier, testing that call, and recovering.
 */
package com.lc.ibps.identifier.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

import java.util.List;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RestController
@RequestMapping(value = "/identity")
public interface IIdentifierService {
	
	@RequestMapping(value = "query", method = RequestMethod.POST)
	APIResult<APIPageList<IdentityPo>> query(@RequestBody(required=true) APIRequest apiRequest);
	
	@RequestMapping(value = "get", method = RequestMethod.GET)
	APIResult<IdentityPo> get(@NotBlank(message = "{com.lc.ibps.common.system.persistence.entity.IdentityTbl.id}") @RequestParam(name = "id", required = true) String id);
	
	@RequestMapping(value = "getByAlias", method = RequestMethod.GET)
	APIResult<IdentityPo> getByAlias(@NotBlank(message = "{com.lc.ibps.common.system.persistence.entity.IdentityTbl.alias}") @RequestParam(name = "alias", required = true) String alias);

	@RequestMapping(value = "remove", method = RequestMethod.POST)
	APIResult<Void> remove(@NotEmpty(message = "{com.lc.ibps.common.system.persistence.entity.IdentityTbl.ids}") @RequestParam(name = "ids", required = true) String[] ids);
	
	@RequestMapping(value = "querySelectorData", method = RequestMethod.POST)
	APIResult<APIPageList<IdentityPo>> querySelectorData(@RequestBody(required=true) APIRequest apiRequest);
	
	/**
	 * Takes no paging input and returns a plain List rather than an APIPageList.
	 */
	@RequestMapping(value = "findAll", method = RequestMethod.GET)
	APIResult<List<IdentityPo>> findAll();
	
	/**
	 * This method and testGetNextIdByAlias have the same signature and validation, so only the
	 * path tells them apart.
	 */
	@RequestMapping(value = "getNextIdByAlias", method = RequestMethod.GET)
	APIResult<String> getNextIdByAlias(@NotBlank(message = "{com.lc.ibps.common.system.persistence.entity.IdentityTbl.alias}") @RequestParam(name = "alias", required = true) String alias);
	
	@RequestMapping(value = "testGetNextIdByAlias", method = RequestMethod.GET)
	APIResult<String> testGetNextIdByAlias(@NotBlank(message = "{com.lc.ibps.common.system.persistence.entity.IdentityTbl.alias}") @RequestParam(name = "alias", required = true) String alias);
	
	/**
	 * A POST whose alias comes from a query parameter, not a body, and which returns no payload.
	 */
	@RequestMapping(value = "recoverByAlias", method = RequestMethod.POST)
	APIResult<Void> recoverByAlias(@NotBlank(message = "{com.lc.ibps.common.system.persistence.entity.IdentityTbl.alias}") @RequestParam(name = "alias", required = true) String alias);
	
}
