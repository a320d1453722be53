package com.pelmevex.app63481.entity.my;

import java.io.Serializable;

/**
 * Server data of result user check relation, parsed by fastjson.
 */
public class ResultUserCheckRelationEntity implements Serializable {
}
