package com.pelmevex.app63481.entity.gift;

import java.io.Serializable;

/**
 * Server data of gift income detail, parsed by fastjson.
 */
public class GiftIncomeDetailEntity implements Serializable {
}
