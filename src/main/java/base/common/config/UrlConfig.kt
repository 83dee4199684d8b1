package base.common.config

import app.gift.web.H5Urls

/** The name part of the app gives [H5Urls]. */
typealias UrlConfig = H5Urls
