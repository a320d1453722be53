package com.pelmevex.app63481.entity.pai.newpai;

import java.io.Serializable;

/**
 * Server data of pai red package, parsed by fastjson.
 */
public class PaiRedPackageEntity implements Serializable {
}
