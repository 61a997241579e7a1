<?xml version="1.0" encoding="UTF-8"?>
<!-- <employee a="v" .../> becomes an EmpViewRow with an element A holding v for each attribute. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/employees">
    <EmpView>
      <xsl:for-each select="employee">
        <EmpViewRow>
          <xsl:for-each select="@*">
            <xsl:element name="{translate(name(), 'abcdefghijklmnopqrstuvwxyz', 'ABCDEFGHIJKLMNOPQRSTUVWXYZ')}">
              <xsl:value-of select="."/>
            </xsl:element>
          </xsl:for-each>
        </EmpViewRow>
      </xsl:for-each>
    </EmpView>
  </xsl:template>
</xsl:stylesheet>
