package app.core.agreement.config

import app.gift.web.H5Urls

/** The name part of the app gives [H5Urls]. */
typealias AgreementUrls = H5Urls
