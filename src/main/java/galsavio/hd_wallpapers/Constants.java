/*
 * Final class that currently declares no members, so it holds no shared values.
 */
package galsavio.hd_wallpapers;

public final class Constants 
{
}
