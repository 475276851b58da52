package com.peldetia.contentshub.data.model

/**
 * Type of AppInfo.icon. Nothing reads its fields, so none are declared.
 */
class Icon
